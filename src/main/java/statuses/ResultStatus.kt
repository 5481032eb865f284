/*
 * Three load states, where statusHash returns the constant's identity-based enum hash.
 */
package statuses

// SUCCESS comes first: the screens test status.ordinal == 0.
enum class ResultStatus {
    SUCCESS, ERROR, LOADING;

    companion object {
        @JvmStatic
        fun statusHash(status: ResultStatus) = status.hashCode()
    }
}
