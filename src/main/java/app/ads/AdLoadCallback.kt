/*
 * Routes interstitial load results to one of four owner types, chosen by kind: 0 for
 * AdMobProvider, 1 for InterstitialLoader, 2 for InterstitialRequest, and any other value for
 * InterstitialTask. On success, kind 0 stores the ad in entryAd and sets entryReady. The other
 * kinds tell the owner's listener, attach the owner's contentCallback to the ad, store the ad in
 * adHolder.ad and then notify the optional loadCallback. On failure, kind 0 clears entryAd and
 * entryReady, while the others only pass the error code and text to the owner's listener.
 */
package app.ads

import adloader.InterstitialLoader
import adrequest.InterstitialRequest
import adtask.InterstitialTask
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

// kind selects which kind of owner this callback reports to
class AdLoadCallback(
    val owner: Any,
    val kind: Int
) : InterstitialAdLoadCallback() {

    override fun onAdLoaded(ad: InterstitialAd) {
        when (kind) {
            0 -> {
                super.onAdLoaded(ad)
                val t = System.currentTimeMillis()
                // The owner is cast by kind, so an owner whose type does not match kind throws
                // ClassCastException here and in every other branch.
                val c = owner as AdMobProvider
                // Logs the time since entryRequestTime; for example, a request at 1000 ms and a
                // load at 1450 ms prints 450.
                System.out.println("Jordan entry interval ${t - c.entryRequestTime}")
                // entryAd and entryReady are set together here and reset together in
                // onAdFailedToLoad.
                c.entryAd = ad
                c.entryReady = true
                System.out.println("Jordan AdMob entryFullAd onAdLoaded id ${ad.adUnitId}")
            }
            1 -> {
                super.onAdLoaded(ad)
                val loader = owner as InterstitialLoader
                loader.listener.onAdLoaded()
                // The content callback is attached before the ad is stored, so the ad already
                // carries it when loadCallback is notified.
                ad.fullScreenContentCallback = loader.contentCallback
                loader.adHolder.ad = ad
                // loadCallback is nullable; when none is set, the ad is only stored.
                loader.loadCallback?.onLoaded()
            }
            2 -> {
                super.onAdLoaded(ad)
                val request = owner as InterstitialRequest
                request.listener.onAdLoaded()
                ad.fullScreenContentCallback = request.contentCallback
                val holder = request.adHolder
                when (holder.type) {
                    0 -> holder.ad = ad
                    else -> holder.ad = ad
                }
                request.loadCallback?.onLoaded()
            }
            else -> {
                super.onAdLoaded(ad)
                val task = owner as InterstitialTask
                task.listener.onAdLoaded()
                ad.fullScreenContentCallback = task.contentCallback
                val holder = task.adHolder
                when (holder.type) {
                    0 -> holder.ad = ad
                    else -> holder.ad = ad
                }
                task.loadCallback?.onLoaded()
            }
        }
    }

    override fun onAdFailedToLoad(e: LoadAdError) {
        when (kind) {
            0 -> {
                super.onAdFailedToLoad(e)
                val c = owner as AdMobProvider
                c.entryReady = false
                c.entryAd = null
                System.out.println("Jordan AdMob entryFullAd onAdFailedToLoad")
            }
            1 -> {
                super.onAdFailedToLoad(e)
                val loader = owner as InterstitialLoader
                // Unlike kind 0, failure leaves the loader's adHolder as it is, so an ad stored
                // there earlier stays.
                loader.listener.onAdFailedToLoad(e.code, e.toString())
            }
            2 -> {
                super.onAdFailedToLoad(e)
                val request = owner as InterstitialRequest
                request.listener.onAdFailedToLoad(e.code, e.toString())
            }
            else -> {
                super.onAdFailedToLoad(e)
                val task = owner as InterstitialTask
                task.listener.onAdFailedToLoad(e.code, e.toString())
            }
        }
    }
}
