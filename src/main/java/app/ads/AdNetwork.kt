/*
 * Default behavior of one ad network for loading, checking and showing full-screen, entry and
 * banner ads. Each caller-side name forwards to a provider-side name, and a network overrides the
 * one it implements. Anything left alone loads nothing, reports not ready, answers not shown or
 * returns null.
 */
package app.ads

import android.app.Activity
import android.view.View
import ads.InterstitialCallback
import com.brasaza.allgreetingwishes.splash.SplashActivity
import util.AdErrorMapper

// One network. The callers' names and both providers' names map onto each other; a provider
// overrides one name of each pair.
interface AdNetwork {
    /**
     * priority and getProviderId default to each other, so an implementation must override one of
     * them or a call never returns; the setter drops its value.
     */
    var priority: Int
        get() = getProviderId()
        set(value) {}

    fun getProviderId(): Int = priority

    fun initialize(activity: Activity) {}

    /**
     * Loads the entry ad first, then the full ad.
     */
    fun loadAds(activity: Activity) {
        preloadEntryAd(activity)
        preloadFullAd(activity)
    }

    fun preloadEntryAd(activity: Activity) = preloadSplashAd(activity)

    fun preloadSplashAd(activity: Activity) {}

    fun preloadFullAd(activity: Activity) = preloadInterstitial(activity)

    fun preloadInterstitial(activity: Activity) {}

    /**
     * isAdReady goes through isFullAdReady to isInterstitialReady and ends at false unless
     * overridden.
     */
    fun isAdReady(activity: Activity): Boolean = isFullAdReady(activity)

    fun isFullAdReady(activity: Activity): Boolean = isInterstitialReady(activity)

    fun isInterstitialReady(activity: Activity): Boolean = false

    fun isEntryAdReady(activity: SplashActivity): Boolean = isSplashAdReady(activity)

    fun isSplashAdReady(activity: SplashActivity): Boolean = false

    fun showAd(activity: Activity, callback: InterstitialCallback) = showFullAd(activity, callback)

    fun showFullAd(activity: Activity, listener: InterstitialCallback) = showInterstitial(activity, listener)

    /**
     * Answers at once with not shown, naming the network through AdErrorMapper, so the caller is
     * never left waiting.
     */
    fun showInterstitial(activity: Activity, callback: InterstitialCallback) =
        callback.onResult(AdErrorMapper.mapError(getProviderId()), false)

    fun showEntryAd(activity: SplashActivity, listener: InterstitialCallback) = showSplashInterstitial(activity, listener)

    fun showSplashInterstitial(activity: SplashActivity, callback: InterstitialCallback) =
        callback.onResult(AdErrorMapper.mapError(getProviderId()), false)

    /**
     * A non-null result that is not a View throws ClassCastException.
     */
    suspend fun loadMediumRectangleBanner(activity: Activity): View? = loadMediumBanner(activity) as View?

    suspend fun loadMediumBanner(activity: Activity): Any? = null

    suspend fun loadAdaptiveBanner(activity: Activity): View? = loadBanner(activity) as View?

    suspend fun loadBanner(activity: Activity): Any? = null

    fun createCollapsibleBanner(activity: Activity): View? = null

    /**
     * Null means no native view, so FestivalWishViewHolder moves on to the banners.
     */
    fun loadNativeView(activity: Activity): View? = null
}
