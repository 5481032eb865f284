/*
 * Forwards a query, with its optional clause arguments defaulting to null, to the given target.
 * The target must also implement QueryApi, or the cast throws ClassCastException. The listener is
 * passed through unchanged.
 */
package app.query

import database.QueryApi

abstract class QueryDelegate {

    companion object {

        @JvmStatic
        fun query(
            target: QueryTarget,
            query: String,
            projection: Array<String>? = null,
            selection: String? = null,
            selectionArgs: Array<String>? = null,
            sortOrder: String? = null,
            groupBy: String? = null,
            having: String? = null,
            limit: String? = null,
            listener: (Any?) -> Unit
        ) {
            (target as QueryApi).query(query, projection,
                selection, selectionArgs,
                sortOrder, groupBy, having, limit,listener)
        }
    }
}
