// Stand-in for OneSignal's IDatabase: a query on one table, the result handed to the action.
package database

interface QueryApi {
    fun query(
        table: String,
        columns: Array<String>?,
        whereClause: String?,
        whereArgs: Array<String>?,
        groupBy: String?,
        having: String?,
        orderBy: String?,
        limit: String?,
        action: (Any?) -> Unit
    )
}
