/*
 * Keeps no state; setLoaded only prints the flag to standard output.
 */
package listener

class InHouseAdListener {
    fun setLoaded(loaded: Boolean) {
        println("Rowan initInHouseAd loaded $loaded")
    }
}
