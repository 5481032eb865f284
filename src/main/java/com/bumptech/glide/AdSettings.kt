/*
 * Plain mutable globals that Java sees as static fields through @JvmField.
 */
package com.bumptech.glide

import ads.AdsHandler
import android.app.Activity
import android.widget.LinearLayout

// The global ad state: ads on/off (on until the splash's on/off request answers otherwise), the page swipes
// counted, the swipes per interstitial, and the native (alt) ad loaded into a container.
object AdSettings {
    @JvmField
    var adsEnabled = true

    @JvmField
    var swipeCount = 0

    @JvmField
    var swipeInterval = 3

    fun loadNativeAd(activity: Activity, container: LinearLayout) {
        // With ads off, the container is left untouched and nothing is loaded.
        if (adsEnabled) AdsHandler.loadAd(activity, container)
    }
}
