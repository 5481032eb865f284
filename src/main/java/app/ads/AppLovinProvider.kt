package app.ads

import adcallback.AdCallback
import android.app.Activity
import android.view.View
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import com.brasaza.allgreetingwishes.splash.SplashActivity
import kotlinx.coroutines.suspendCancellableCoroutine
import ads.InterstitialCallback
import util.AdErrorMapper

/**
 * Entry and full ads share one MaxInterstitialAd and the same interstitialPlacementId, so showing
 * either one uses up both.
 */
class AppLovinProvider : AdNetwork {
    lateinit var placements: AdPlacementIds
    @JvmField
    var providerId = 0
    var callback: AdCallback? = null
    var interstitialAd: MaxInterstitialAd? = null
    // True from the start of a load until the ad answers it, so a check meanwhile lets it finish.
    var loading = false

    override fun getProviderId(): Int = providerId

    override fun preloadEntryAd(activity: Activity) {
        loadInterstitial(activity)
    }

    override fun preloadFullAd(activity: Activity) {
        loadInterstitial(activity)
    }

    /**
     * Also triggers loadInterstitial, which returns early when the current ad is already ready.
     */
    override fun isFullAdReady(activity: Activity): Boolean {
        loadInterstitial(activity)
        return interstitialAd != null && interstitialAd!!.isReady
    }

    override fun isEntryAdReady(activity: SplashActivity): Boolean = isFullAdReady(activity)

    override fun showFullAd(activity: Activity, listener: InterstitialCallback) = presentInterstitial(activity, listener)

    override fun showEntryAd(activity: SplashActivity, listener: InterstitialCallback) = presentInterstitial(activity, listener)

    override suspend fun loadMediumRectangleBanner(activity: Activity): MaxAdView? {
        val unitId = placements.mRectPlacementId
        val adFormat = MaxAdFormat.MREC
        return suspendCancellableCoroutine { continuation ->
            val adView = MaxAdView(unitId, adFormat, activity)
            val listener = MaxBannerListener(continuation, adView)
            adView.setListener(listener)
            println("Rowan Aplovin banner requesting " + adFormat.getDisplayName() + " " + unitId)
            adView.loadAd()
        }
    }

    /**
     * This network supplies no adaptive or collapsible banner, so callers always get null.
     */
    override suspend fun loadAdaptiveBanner(activity: Activity): View? {
        return null
    }

    override fun createCollapsibleBanner(activity: Activity): View? {
        return null
    }

    /**
     * A ready ad, or one still loading, is kept. A held ad that failed or was shown is replaced by a
     * new instance. With no ad held, a new one is created.
     */
    fun loadInterstitial(activity: Activity) {
        if (this.interstitialAd != null) {
            println("Rowan applovin interstitialAd != null")
            if (this.interstitialAd!!.isReady) {
                println("Rowan applovin interstitialAd already loaded")
                return
            }
            if (loading) return
            this.interstitialAd = MaxInterstitialAd(placements.interstitialPlacementId, activity)
            this.interstitialAd!!.setListener(MaxInterstitialListener(this, activity, 0))
            loading = true
            this.interstitialAd!!.loadAd()
            return
        }
        println("Rowan applovin interstitialAd new request")
        this.interstitialAd = MaxInterstitialAd(placements.interstitialPlacementId, activity)
        this.interstitialAd!!.setListener(MaxInterstitialListener(this, activity, 1))
        loading = true
        this.interstitialAd?.loadAd()
    }

    /**
     * When shown, the listener is answered later by onAdHidden. Otherwise it is answered at once
     * with false, and the ad reference, unless still loading, is dropped so loadInterstitial
     * creates a fresh instance.
     */
    fun presentInterstitial(activity: Activity, listener: InterstitialCallback) {
        this.callback = listener
        println("Rowan applovin showInterstitialAd")
        if (this.interstitialAd != null && this.interstitialAd!!.isReady) {
            this.interstitialAd!!.showAd()
        } else {
            this.callback?.onResult(AdErrorMapper.mapError(providerId), false)
            this.callback = null
            if (!loading) this.interstitialAd = null
        }
        loadInterstitial(activity)
    }
}
