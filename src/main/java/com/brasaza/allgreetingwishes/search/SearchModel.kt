/*
 * Holds a search text and a greeting type, both nullable and defaulting to null.
 */
package com.brasaza.allgreetingwishes.search

import androidx.annotation.Keep

@Keep
data class SearchModel(
    val searchText: String? = null,
    val greetingType: String? = null,
)
