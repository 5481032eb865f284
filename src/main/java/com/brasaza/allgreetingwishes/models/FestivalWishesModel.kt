/*
 * Holds a festival wish's date, icon and name, each defaulting to empty.
 */
package com.brasaza.allgreetingwishes.models

import androidx.annotation.Keep

@Keep
data class FestivalWishesModel(

    val date: String = "",
    val icon: String = "",
    val name: String = ""
)
