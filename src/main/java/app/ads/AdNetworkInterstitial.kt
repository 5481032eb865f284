/*
 * Serves Audience Network interstitials from two separate slots: loadedAd for the splash screen
 * and pendingAd for ordinary full-screen requests. Each show method stores the caller's callback
 * and either shows a loaded ad or answers false at once and clears the callback. Every show path
 * then starts the next request. The listeners attached at load time write back into this object:
 * FbInterstitialLogger answers splashCallback on dismissal, and FbInterstitialCallback clears
 * pendingLoading and answers showCallback. config must be assigned before any request, because
 * both request methods read it.
 */
package app.ads

import adcallback.AdCallback
import android.app.Activity
import android.content.Context
import android.view.View
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.AudienceNetworkAds
import com.facebook.ads.InterstitialAd
import com.brasaza.allgreetingwishes.splash.SplashActivity
import ads.AdsHandler
import ads.InterstitialCallback
import kotlinx.coroutines.suspendCancellableCoroutine
import prefs.PreferenceManagerHelper
import util.AdErrorMapper

class AdNetworkInterstitial: AdNetwork {

    /**
     * Splash ad; requestSplashAd replaces it with a new instance on every call, whatever state the
     * old one is in.
     */
    var loadedAd: InterstitialAd? = null
    /**
     * Null only before the first full-screen request, or after showInterstitial drops an ad that
     * is neither loaded nor loading.
     */
    var pendingAd: InterstitialAd? = null
    // True from the start of a pendingAd load until it answers, so a request meanwhile lets it finish.
    var pendingLoading = false
    /**
     * Cleared at once when nothing can be shown; otherwise FbInterstitialLogger clears it when the
     * ad is dismissed.
     */
    var splashCallback: AdCallback? = null
    /**
     * Cleared at once when nothing is shown; otherwise FbInterstitialCallback answers it with true
     * on dismissal and then clears it.
     */
    var showCallback: AdCallback? = null

    override fun initialize(activity: Activity) {
        if (!AudienceNetworkAds.isInitialized(activity)) AudienceNetworkAds.initialize(activity)
    }

    override fun preloadSplashAd(activity: Activity) {
        requestSplashAd(activity)
    }

    override fun preloadInterstitial(activity: Activity) {
        requestFullScreenAd(activity)
    }

    /**
     * Shows pendingAd only if it is loaded and the canShowAd interval has passed. Unlike the
     * splash path, a show here is not wrapped in a catch.
     */
    override fun showInterstitial(activity: Activity, callback: InterstitialCallback) {
        println("Alex fb mInterstitialAd showInterstitialAd ")
        showCallback = callback
        if (pendingAd?.isAdLoaded == true) {
            if (canShowAd(activity)) {
                pendingAd!!.show()
            } else {
                showCallback!!.onResult(AdErrorMapper.map(priority), false)
                showCallback = null
            }
        } else {
            println("Alex fb mInterstitialAd no fb ad loaded callback ")
            showCallback!!.onResult(AdErrorMapper.map(priority), false)
            showCallback = null
            // An ad that is neither loaded nor loading is dropped, so the request below builds a
            // new one with mode 1.
            if (!pendingLoading) pendingAd = null
        }
        if (!AudienceNetworkAds.isInitialized(activity)) {
            AudienceNetworkAds.initialize(activity)
        }
        requestFullScreenAd(activity)
    }

    /**
     * Suspends until BannerAdListener, which is given the continuation and the view, resumes it.
     * The banner is 250 dp high and built on the application context.
     */
    override suspend fun loadMediumBanner(activity: Activity): Any? = suspendCancellableCoroutine<Any?> {
        val size = AdSize.RECTANGLE_HEIGHT_250

        val id = config.mRectPlacementId

        val adView = AdView(activity.applicationContext, id, size)
        println("Alex fb banner requesting size ${size.height} $id")
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(BannerAdListener(it, adView)).build())
    }

    override suspend fun loadBanner(activity: Activity): Any? = null

    /**
     * Follows the same pattern as showInterstitial for the splash slot, but has no canShowAd
     * interval check and catches IllegalStateException from show.
     */
    override fun showSplashInterstitial(activity: SplashActivity, callback: InterstitialCallback) {
        println("Alex fb entry mInterstitialAd showInterstitialAd ")
        splashCallback = callback
        if (loadedAd?.isAdLoaded == true) {
            // If show throws IllegalStateException, splashCallback is answered with false and
            // cleared, as when no ad is loaded.
            try {
                loadedAd!!.show()
                println("Alex fb entry mInterstitialAd show fb ad ")
            } catch (e: IllegalStateException) {
                println("Alex fb entry mInterstitialAd show fb ad ${e.message}")
                splashCallback!!.onResult(AdErrorMapper.map(priority), false)
                splashCallback = null
            }
        } else {
            println("Alex fb entry mInterstitialAd no fb ad loaded callback ")
            splashCallback!!.onResult(AdErrorMapper.map(priority), false)
            splashCallback = null
            loadedAd = null
        }
        if (!AudienceNetworkAds.isInitialized(activity)) {
            AudienceNetworkAds.initialize(activity)
        }
        // Replaces loadedAd even when an ad has just been shown; that ad's listener still holds
        // this object, so its dismissal still reaches splashCallback.
        requestSplashAd(activity)
    }

    /**
     * A request is started only when pendingAd is null, and that request assigns pendingAd, so the
     * !! below finds the new ad.
     */
    override fun isInterstitialReady(activity: Activity): Boolean {
        if (pendingAd == null) {
            requestFullScreenAd(activity)
        }
        return pendingAd!!.isAdLoaded && canShowAd(activity)
    }

    override fun loadNativeView(activity: Activity): View? {
        return null
    }

    override var priority: Int = 0

    /**
     * Must be set before any request; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var config: AdPlacementIds

    override fun isSplashAdReady(activity: SplashActivity): Boolean {
        // A splash request starts only when none is held, so a loading ad can become ready.
        if (loadedAd == null) requestSplashAd(activity)
        return loadedAd != null && loadedAd!!.isAdLoaded
    }

    /**
     * Creates a new splash ad and loads it with a FbInterstitialLogger that reports back to this
     * object.
     */
    fun requestSplashAd(context: Context) {
        println("Alex fb entry mInterstitialAd requestInterstitialAd ${config.entryFullPlacementId}")
        loadedAd = InterstitialAd(context, config.entryFullPlacementId)
        val listener = FbInterstitialLogger(this)
        loadedAd!!.loadAd(loadedAd!!.buildLoadAdConfig().withAdListener(listener).build())
    }

    /**
     * pendingLoading is set before loadAd, so a call made while the load is in flight leaves the
     * new ad alone. FbInterstitialCallback clears the flag on load or on error.
     */
    fun requestFullScreenAd(context: Context) {
        val id = config.interstitialPlacementId
        println("Alex fb mInterstitialAd requestInterstitialAd $id")

        // A loaded or still loading pending ad is kept as is; only one that failed or was shown is
        // replaced with a fresh request.
        if (pendingAd != null) {
            if (pendingAd!!.isAdLoaded) {
                println("Alex fb mInterstitialAd already loaded")
            } else if (!pendingLoading) {
                println("Alex fb mInterstitialAd requesting")
                pendingAd!!.isAdLoaded
                pendingLoading = true
                // The mode given to FbInterstitialCallback only selects which log line it prints:
                // 0 here for a replacement, 1 below for a first request.
                pendingAd = InterstitialAd(context, id).apply {
                    loadAd(
                        buildLoadAdConfig().withAdListener(
                            FbInterstitialCallback(this@AdNetworkInterstitial, context, 0)
                        ).build()
                    )
                }
            }
        } else {
            println("Alex fb mInterstitialAd ${id}")
            pendingLoading = true
            pendingAd = InterstitialAd(context, id).apply {
                loadAd(
                    buildLoadAdConfig().withAdListener(
                        FbInterstitialCallback(this@AdNetworkInterstitial, context, 1)
                    ).build()
                )
            }
            println("Alex fb full requesting")
        }
    }

    companion object {
        // True once the seconds stored under "all" have passed since the last shown interstitial.
        fun canShowAd(context: Context): Boolean {
            // The stored value is an interval in seconds, default 30. Example: stored 30 and the
            // last interstitial 29 s ago gives false.
            val nextClickTime = PreferenceManagerHelper.getPreferences(context).getLong("all", 30)
            // Elapsed milliseconds since adsQueue.lastShownTime, cut to whole seconds; for
            // example, 29999 ms gives 29.
            val nowInSec = (System.currentTimeMillis() - AdsHandler.adsQueue.lastShownTime) / 1000
            return nowInSec >= nextClickTime
        }
    }
}
