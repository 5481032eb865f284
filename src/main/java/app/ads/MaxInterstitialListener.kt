package app.ads

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import util.AdErrorMapper

/**
 * mode changes only the log wording, and every callback behaves the same in both branches.
 * AppLovinProvider passes 0 when replacing a held ad that is not ready, and 1 for a first request.
 */
class MaxInterstitialListener(
    val provider: AppLovinProvider,
    val activity: Activity,
    val mode: Int
) : MaxAdListener {

    override fun onAdClicked(ad: MaxAd) {
        when (mode) {
            0 -> { /* Nothing to do */ }
            else -> { /* Nothing to do */ }
        }
    }

    /**
     * A display failure answers the listener stored by presentInterstitial with false and clears it.
     */
    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        when (mode) {
            0 -> { /* Nothing to do */ }
            else -> { /* Nothing to do */ }
        }
        provider.callback?.onResult(AdErrorMapper.mapError(provider.providerId), false)
        provider.callback = null
    }

    override fun onAdDisplayed(ad: MaxAd) {
        when (mode) {
            0 -> { /* Nothing to do */ }
            else -> { /* Nothing to do */ }
        }
    }

    /**
     * Destroys the shown ad and starts the next load, then reports success and clears callback so
     * it is answered only once. interstitialAd must be non-null here or the !! throws. The ad
     * destroyed may be a replacement still loading, so the next load is let through.
     */
    override fun onAdHidden(ad: MaxAd) {
        provider.loading = false
        when (mode) {
            0 -> {
                provider.interstitialAd!!.destroy()
                provider.preloadFullAd(activity)
                provider.callback?.onResult(AdErrorMapper.mapError(provider.providerId), true)
                provider.callback = null
                println("Rowan mylovin interstitialAd onAdHidden")
            }
            else -> {
                provider.interstitialAd!!.destroy()
                provider.preloadFullAd(activity)
                println("Rowan applovin interstitialAd onAdHidden")
                provider.callback?.onResult(AdErrorMapper.mapError(provider.providerId), true)
                provider.callback = null
            }
        }
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        provider.loading = false
        when (mode) {
            0 -> println("Rowan mylovin interstitialAd onAdLoadFailed")
            else -> println("Rowan applovin interstitialAd onAdLoadFailed")
        }
    }

    override fun onAdLoaded(ad: MaxAd) {
        provider.loading = false
        when (mode) {
            0 -> println("Rowan mylovin interstitialAd onAdLoaded")
            else -> println("Rowan applovin interstitialAd onAdLoaded")
        }
    }
}
