/*
 * Holds one occasion wish entry's icon and name, both defaulting to empty.
 */
package com.brasaza.allgreetingwishes.models

import androidx.annotation.Keep

@Keep
data class OccasionWishesModel(

    val icon: String = "",
    val name: String = ""
)
