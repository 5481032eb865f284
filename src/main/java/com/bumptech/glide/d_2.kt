package com.bumptech.glide

import android.app.Activity
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import ads.AdsHandler

// Global ad state: a = ads on (AdSettings.adsEnabled), d = page swipes counted, f = swipes per
// interstitial; p = the fragment's navigator, P = native (alt) ad into a container.
object d_2 {
    var a: Boolean
        get() = AdSettings.adsEnabled
        set(value) {
            AdSettings.adsEnabled = value
        }

    @JvmField
    var d = 0

    @JvmField
    var f = 3

    fun p(fragment: Fragment): NavController = fragment.findNavController()

    fun P(activity: Activity, container: LinearLayout) {
        if (a) AdsHandler.loadAd(activity, container)
    }
}
