/*
 * Returns the Int's hash, which for a Kotlin Int is the value itself.
 */
package status

object ResultStatus {
    fun hash(mode: Int): Int = mode.hashCode()
}
