/*
 * Provider ids 1 to 4 give network names and anything else gives "NA". map is an alias, and
 * modeName formats 3 as "mode 3".
 */
package util

// Network name for a provider id, as the ad callbacks report it.
object AdErrorMapper {
    fun mapError(id: Int): String = when (id) {
        1 -> "Admob"
        2 -> "Fb"
        3 -> "Applovin"
        4 -> "Inhouse"
        else -> "NA"
    }

    fun map(id: Int): String = mapError(id)

    fun modeName(mode: Int): String = "mode $mode"
}
