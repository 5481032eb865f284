/*
 * Handles load results for the manager's full-screen interstitial. Either outcome clears
 * fullRequesting. Success stores the ad in fullAd, sets fullReady and attaches an
 * AdMobFullScreenCallback built with 1, the manager and the context. Failure clears fullAd and
 * fullReady.
 */
package app.ads

import android.content.Context
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class EntryInterstitialCallback(val manager: AdMobProvider, val context: Context) : InterstitialAdLoadCallback() {

    override fun onAdLoaded(ad: InterstitialAd) {
        manager.fullRequesting = false
        manager.fullAd = ad
        manager.fullReady = true
        System.out.println("Jordan AdMob InterstitialAd onAdLoaded")
        ad.fullScreenContentCallback = AdMobFullScreenCallback(1, manager, context)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        System.out.println("Jordan AdMob mInterstitialAd onAdFailedToLoad " + loadAdError.message)
        manager.fullRequesting = false
        manager.fullReady = false
        manager.fullAd = null

    }
}
