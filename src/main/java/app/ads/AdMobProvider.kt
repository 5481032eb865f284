/*
 * Loads and shows Google Mobile Ads interstitials on two tracks, plus banner views: an entry ad
 * for the splash screen and a full ad for other screens. Preload and readiness checks start loads
 * from the application context and pass the results to callback objects that receive this
 * provider. Showing needs a held ad, and the full ad also needs the cooldown in canShowFullAd to
 * pass. Each failure answers the listener at once with false. Banners are either awaited through a
 * coroutine or returned while still loading.
 */
package app.ads

import adcallback.AdCallback
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowMetrics
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.brasaza.allgreetingwishes.R
import com.brasaza.allgreetingwishes.splash.SplashActivity
import kotlinx.coroutines.suspendCancellableCoroutine
import ads.InterstitialCallback
import prefs.PreferenceManagerHelper
import util.AdErrorMapper
import java.util.UUID

class AdMobProvider : AdNetwork {
    var callback: AdCallback? = null
    @JvmField
    var providerId = 0
    /**
     * Must be assigned before any request or banner method runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var placements: AdPlacementIds

    /**
     * At its initial zero, canShowFullAd measures elapsed time from the epoch, so the first check
     * passes.
     */
    var lastShownTime: Long = 0
    var fullAd: InterstitialAd? = null
    /**
     * Blocks a second concurrent full-ad load in requestFullAd; nothing in this class sets it back
     * to false.
     */
    var fullRequesting = false
    var fullReady = false

    var entryAd: InterstitialAd? = null
    var entryReady = false
    var entryRequestTime: Long = 0

    override fun getProviderId(): Int = providerId

    override fun initialize(activity: Activity) = MobileAds.initialize(activity)

    override fun preloadEntryAd(activity: Activity) {
        val context = activity.applicationContext
        requestEntryAd(context)
    }

    override fun preloadFullAd(activity: Activity) {
        val context = activity.applicationContext
        requestFullAd(context)
    }

    override fun isEntryAdReady(activity: SplashActivity): Boolean {
        val context = activity.applicationContext
        // Only a missing entryAd starts a load here, and requestEntryAd clears entryReady at once,
        // so the call that starts a load returns false.
        if (entryAd == null) {
            requestEntryAd(context)
        }
        return entryReady
    }

    override fun isFullAdReady(activity: Activity): Boolean {
        val context = activity.applicationContext
        if (fullAd == null) {
            requestFullAd(context)
        }
        // A loaded full ad still reports false while fewer than the configured seconds have passed
        // since lastShownTime.
        return fullReady && canShowFullAd(context)
    }

    override fun showEntryAd(activity: SplashActivity, listener: InterstitialCallback) {
        if (entryAd != null) {
            // The full-screen callback is attached just before show so it carries this call's
            // listener; the entry path does not store the listener in callback.
            entryAd?.fullScreenContentCallback = AdMobFullScreenCallback(2, listener, this)
            entryAd!!.show(activity)
            println("Rowan AdMob entryFullAd showEntryFullAd " + entryAd?.adUnitId)
        } else {
            listener.onResult(AdErrorMapper.mapError(providerId), false)
            println("Rowan AdMob entryFullAd is null")
        }
    }

    override fun showFullAd(activity: Activity, listener: InterstitialCallback) {
        // The listener is stored first; it is cleared on both failure branches and stays set only
        // when the ad is shown.
        this.callback = listener
        if (this.fullAd == null) {
            listener.onResult(AdErrorMapper.mapError(providerId), false)
            this.callback = null
        } else if (canShowFullAd(activity)) {
            this.fullAd!!.show(activity)
        } else {
            // The cooldown has not passed: the ad stays held for a later call, and the listener
            // gets false right away.
            this.callback!!.onResult(AdErrorMapper.mapError(providerId), false)
            this.callback = null
        }
    }

    fun requestEntryAd(context: Context) {
        println("Rowan AdMob requestEntryAd")
        // There is no in-flight guard, unlike requestFullAd, so each call starts another load and
        // resets entryReady and entryRequestTime.
        entryReady = false
        entryRequestTime = System.currentTimeMillis()
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(context, placements.entryFullPlacementId, adRequest, AdLoadCallback(this, 0))
        println("Rowan requestEntryAd id ${placements.entryFullPlacementId}")
    }

    fun requestFullAd(context: Context) {
        // A load starts only when no full ad is held and none is in flight; otherwise the call
        // only logs.
        if (this.fullAd == null && !this.fullRequesting) {
            this.fullRequesting = true
            fullReady = false
            val adRequest = AdRequest.Builder().build()
            println("Rowan AdMob InterstitialAd requesting")
            InterstitialAd.load(
                context,
                placements.interstitialPlacementId,
                adRequest,
                EntryInterstitialCallback(this, context)
            )
            println("Rowan requestFullAd id ${placements.interstitialPlacementId}")
            return
        }
        println("Rowan AdMob already requesting")
    }

    fun canShowFullAd(context: Context): Boolean {
        val preferences = PreferenceManagerHelper.getPreferences(context)
        val currentTime = System.currentTimeMillis()
        // Integer division truncates to whole seconds, e.g. 59,999 ms elapsed gives 59, which
        // fails the default interval of 60.
        val elapsedSeconds = (currentTime - this.lastShownTime) / 1000
        // The interval in seconds comes from the "admob" preference and defaults to 60; a null
        // preferences object makes the !! throw.
        val adInterval = preferences!!.getLong("admob", 60L)
        return elapsedSeconds >= adInterval
    }

    override suspend fun loadMediumRectangleBanner(activity: Activity): AdView? {
        return loadBannerAd(activity.applicationContext, AdSize.MEDIUM_RECTANGLE)
    }

    override suspend fun loadAdaptiveBanner(activity: Activity): AdView? {
        val context = activity.applicationContext
        val displayMetrics = DisplayMetrics()
        if (Build.VERSION.SDK_INT >= 30) {
            val display = activity.display
            if (display != null) {
                display.getRealMetrics(displayMetrics)
            }
        } else {
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        }
        // Pixels are converted to dp for the adaptive size, e.g. 1080 px at density 2.625 gives
        // 411 dp.
        val adWidth = (displayMetrics.widthPixels / displayMetrics.density).toInt()
        val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity.applicationContext, adWidth)
        return loadBannerAd(context, adSize)
    }

    /**
     * Suspends until AdMobBannerListener, which receives the continuation and the view, resumes
     * it; the result is whatever value that listener resumes with.
     */
    suspend fun loadBannerAd(context: Context, size: AdSize): AdView? = suspendCancellableCoroutine { continuation ->
        val adView = AdView(context)
        adView.setAdSize(size)
        adView.setAdUnitId(placements.bannerPlacementId)
        adView.loadAd(AdRequest.Builder().build())
        println("Rowan admob banner requesting")
        adView.setAdListener(AdMobBannerListener(continuation, adView))
    }

    override fun createCollapsibleBanner(activity: Activity): View? {
        val adView = AdView(activity)
        adView.setAdUnitId(activity.getString(R.string.admob_collapse_banner_ad_id))
        val currentOrientationAnchoredAdaptiveBannerAdSize: AdSize
        var adWindowMetrics: WindowMetrics? = null
        if (Build.VERSION.SDK_INT >= 30) {
            adWindowMetrics = activity.windowManager.getCurrentWindowMetrics()
        }
        var adWidthPixels = if (Build.VERSION.SDK_INT >= 30) {
            adWindowMetrics!!.bounds.width().toFloat()
        } else 0.0f
        // Before API 30, or when the window bounds report zero width, the display's pixel width is
        // used instead.
        if (adWidthPixels == 0.0f) {
            adWidthPixels = activity.resources.displayMetrics.widthPixels.toFloat()
        }
        currentOrientationAnchoredAdaptiveBannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            activity,
            (adWidthPixels / activity.resources.displayMetrics.density).toInt()
        )
        adView.setAdSize(currentOrientationAnchoredAdaptiveBannerAdSize)
        val extras = Bundle()
        extras.putString("collapsible", "bottom")
        // Each request gets a fresh random UUID as its collapsible request id.
        extras.putString("collapsible_request_id", UUID.randomUUID().toString())
        val build = AdRequest.Builder()
            .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            .build()
        adView.loadAd(build)
        return adView
    }
}
