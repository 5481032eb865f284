/*
 * Holds a sticker's name; @Keep stops code shrinking from removing or renaming it.
 */
package com.brasaza.allgreetingwishes.models

import androidx.annotation.Keep

@Keep
data class StickerModel(

    val name: String = ""
)
