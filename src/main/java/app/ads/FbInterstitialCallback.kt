/*
 * Listens to pendingAd loads started by requestFullScreenAd and feeds the results into the
 * AdNetworkInterstitial it was given. A successful load and a load error both clear
 * pendingLoading, so the next requestFullScreenAd can tell a finished ad from one still loading.
 * On dismissal it answers any waiting showCallback with true and asks for the next ad. Both mode
 * values behave the same apart from their log text.
 */
package app.ads

import android.content.Context
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAdListener
import util.AdErrorMapper

class FbInterstitialCallback(val manager: AdNetworkInterstitial, val context: Context, val mode: Int): InterstitialAdListener {

    override fun onInterstitialDisplayed(ad: Ad?) {
        when(mode) {
            0 -> println("Alex fb mInterstitialAd onInterstitialDisplayed")
            else -> println("Alex fb mInterstitialAd onInterstitialDisplayed")
        }
    }

    override fun onAdLoaded(ad: Ad?) {
        manager.pendingLoading = false
        when(mode) {
            0 -> println("Alex fb mInterstitialAd onAdLoaded")
            else -> println("Alex fb mInterstitialAd onAdLoaded ")
        }
    }

    override fun onAdClicked(ad: Ad?) {
    }

    override fun onLoggingImpression(ad: Ad?) {
        when(mode) {
            0 -> println("Alex fb mInterstitialAd onLoggingImpression")
            else -> println("Alex fb mInterstitialAd onLoggingImpression")
        }
    }

    override fun onInterstitialDismissed(ad: Ad?) {
        when(mode) {
            0 -> {
                // The callback is read into a local and nulled after use, so it is answered at
                // most once.
                val callback = manager.showCallback
                if (callback != null) {
                    callback.onResult(AdErrorMapper.map(manager.priority), true)
                    manager.showCallback = null
                }
                println("Alex fb mInterstitialAd onAdClosed")
                // pendingAd still holds the ad just dismissed; requestFullScreenAd keeps or
                // replaces it according to isAdLoaded and pendingLoading.
                manager.requestFullScreenAd(context)
            }
            else -> {
                val callback = manager.showCallback
                if (callback != null) {
                    callback.onResult(AdErrorMapper.map(manager.priority), true)
                    manager.showCallback = null
                }
                manager.requestFullScreenAd(context)
            }
        }
    }

    override fun onError(ad: Ad?, adError: AdError) {
        // Without this reset the failed ad would still count as loading, and requestFullScreenAd
        // would never replace it.
        manager.pendingLoading = false
        when(mode) {
            0 -> println("Alex onError fb mInterstitialAd ${adError.errorMessage}")
            else -> println("Alex fb mInterstitialAd onError ${adError.errorMessage}")
        }
    }
}
