/*
 * Listens to splash ads loaded by requestSplashAd. Apart from logging, its only effect is to
 * answer the manager's splashCallback with true on dismissal and then clear it. Load errors are
 * only logged; showSplashInterstitial reports false when it later finds the ad unloaded.
 */
package app.ads

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAdListener
import util.AdErrorMapper

class FbInterstitialLogger(val manager: AdNetworkInterstitial): InterstitialAdListener {

    override fun onInterstitialDisplayed(ad: Ad?) {
        println("Alex fb mInterstitialAd onInterstitialDisplayed")
    }

    override fun onAdLoaded(ad: Ad?) {
        println("Alex fb mInterstitialAd onAdLoaded ")
    }

    override fun onAdClicked(ad: Ad?) {
    }

    override fun onLoggingImpression(ad: Ad?) {
        println("Alex fb mInterstitialAd onLoggingImpression")
    }

    override fun onInterstitialDismissed(ad: Ad?) {
        val net = manager
        val callback = net.splashCallback
        if (callback != null) {
            callback.onResult(AdErrorMapper.map(net.priority), true)
            net.splashCallback = null
        }
    }

    override fun onError(ad: Ad?, adError: AdError) {
        println("Alex fb mInterstitialAd onError ${adError.errorMessage}")
    }
}
