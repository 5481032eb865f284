package com.bumptech.glide

// The global ads on/off flag: on until the splash's on/off request answers otherwise.
object AdSettings {
    @JvmField
    var adsEnabled = true
}
