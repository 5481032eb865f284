/*
 * Decides how the splash ends when run: either through an entry interstitial or straight to the
 * home screen. Both routes hand on the same callback.
 */
package com.brasaza.allgreetingwishes.splash

import adcallback.AdCallback
import android.app.Activity
import android.content.Intent
import ads.AdsHandler
import ads.InterstitialCallback
import com.brasaza.allgreetingwishes.MainActivity
import com.brasaza.allgreetingwishes.splash.SplashActivity
import com.bumptech.glide.AdSettings

// The splash's delayed end: through the first ready entry interstitial while ads are on, then opens the home
// screen and closes the splash.
class SplashEndRunnable(private val activity: Activity, private val kind: Int) : Runnable {
    override fun run() {
        val next = AdCallback { _, _ ->
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.finish()
        }
        // run requires its activity to be a SplashActivity, or this cast throws.
        val splash = activity as SplashActivity
        // Networks are tried in the map's ascending key order, so of two ready networks the one
        // with the lower key shows. With ads off, or with none ready, the result is null.
        val network = if (AdSettings.adsEnabled) AdsHandler.adsQueue.config.placements.toSortedMap().values.firstOrNull { it.isEntryAdReady(splash) } else null
        if (network == null) next.onResult("NA", false) else network.showEntryAd(splash, InterstitialCallback(next, AdsHandler.adsQueue, 0))
    }
}
