/*
 * One process-wide nullable String, null until set, which Java sees as a plain static field.
 */
package com.brasaza.allgreetingwishes.fragments

// The category chosen on home (its folder name), which CategoryFragment sets for the tabs it opens.
object SelectedCategory {
    @JvmField
    var name: String? = null
}
