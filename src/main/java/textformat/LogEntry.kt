/*
 * Gives a status's constant name, such as "SUCCESS" for the first one.
 */
package textformat

import statuses.ResultStatus

object LogEntry {
    @JvmStatic
    fun statusName(status: ResultStatus) = status.name
}
