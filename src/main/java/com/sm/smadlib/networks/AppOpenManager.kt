/*
 * Registers for every activity's lifecycle as soon as it is constructed, and counts started
 * activities. Only a start from zero goes on: it shows the held ad when allowed, and otherwise
 * calls fetchAd.
 */
package com.sm.smadlib.networks

import android.app.Activity
import android.app.Application
import android.os.Bundle
import ads.AdsHandler
import app.ads.AppOpenLoadCallback
import app.ads.FullScreenCallbackAdapter
import com.brasaza.allgreetingwishes.splash.SplashActivity
import com.bumptech.glide.AdSettings
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd

// AdMob app-open ad: loaded ahead, shown when the app comes back to the foreground.
class AppOpenManager(private val application: Application) : Application.ActivityLifecycleCallbacks {
    var isShowingAd = false
    var appOpenAd: AppOpenAd? = null
    var loadTime: Long = 0
    private var started = 0

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    fun fetchAd() {
        // While an ad is held, no new load starts.
        if (appOpenAd != null) return
        AppOpenAd.load(application, AdsHandler.admobProvider.placements.openPlacementId, AdRequest.Builder().build(), AppOpenLoadCallback(this))
    }

    override fun onActivityStarted(activity: Activity) {
        // Post-increment means only the start that takes the count from 0 to 1 passes. Moving
        // between activities starts the next one before stopping the previous one, so the count
        // stays above zero and no ad appears mid-app.
        if (started++ > 0) return
        val ad = appOpenAd
        // A SplashActivity start, ads switched off, an ad already showing or no loaded ad all fall
        // through to fetchAd.
        if (ad != null && !isShowingAd && activity !is SplashActivity && AdSettings.adsEnabled) {
            ad.setFullScreenContentCallback(FullScreenCallbackAdapter(this, 0))
            ad.show(activity)
        } else {
            fetchAd()
        }
    }

    override fun onActivityStopped(activity: Activity) {
        started--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
