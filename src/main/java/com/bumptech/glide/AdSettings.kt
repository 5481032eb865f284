package com.bumptech.glide

// The global ads on/off flag, set by the splash's on/off request.
object AdSettings {
    @JvmField
    var adsEnabled = false
}
