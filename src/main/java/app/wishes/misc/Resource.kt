/*
 * Immutable result wrapper that pairs a ResultStatus with optional data and an optional message,
 * built through the success, error and loading factories.
 */
package app.wishes.misc

import adlisteners.InHouseAdListener
import statuses.ResultStatus
import textformat.LogEntry

class Resource<out T>(
        val status: ResultStatus,
        val data: T?,
        val message: String?
) {

    companion object {
        @JvmField
        val companion = InHouseAdListener()

        fun <T> success(data: T) = Resource(ResultStatus.SUCCESS, data, null)

        fun <T> error(data: T?, message: String) = Resource(ResultStatus.ERROR, data, message)

        fun <T> loading(data: T?) = Resource(ResultStatus.LOADING, data, null)
    }


    /**
     * Compares status, data and message with ==, so data's own equals decides, and anything that
     * is not a Resource is unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Resource<*>) return false

        if (status != other.status) return false
        if (data != other.data) return false
        if (message != other.message) return false

        return true
    }

    /**
     * A null data or message contributes 0, so with both null the hash is 31 × 31 ×
     * statusHash(status), which is 961 times that value.
     */
    override fun hashCode(): Int {
        var result = ResultStatus.statusHash(status)
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Resource(status=" + LogEntry.statusName(status) + ", data=$data, message=$message)"
    }
}
