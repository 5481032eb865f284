/*
 * Groups the daily, festival and occasion wish lists and the sticker list; each is mutable and
 * stays null until assigned.
 */
package com.brasaza.allgreetingwishes.models

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class HomeModel(


    var DailyWishes: ArrayList<DailyWishesModel>? = null,
    var FestivalWishes: ArrayList<FestivalWishesModel>? = null,
    var OccasionWishes: ArrayList<OccasionWishesModel>? = null,
    var Stickers: ArrayList<StickerModel>? = null,

)
