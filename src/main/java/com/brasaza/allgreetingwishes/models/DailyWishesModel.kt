/*
 * Holds one daily wish entry's icon and name, both defaulting to empty.
 */
package com.brasaza.allgreetingwishes.models

import androidx.annotation.Keep

@Keep
data class DailyWishesModel(

    val icon: String = "",
    val name: String = ""
)
