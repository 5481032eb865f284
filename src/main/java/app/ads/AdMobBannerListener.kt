/*
 * Connects the AdMob banner's listener to a suspending caller by resuming the waiting coroutine
 * once.
 */
package app.ads

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

// Resumes the banner request with the view once it fills, or with null.
class AdMobBannerListener(private val continuation: CancellableContinuation<AdView?>, private val adView: AdView) : AdListener() {
    override fun onAdLoaded() {
        // isActive is false once the request was cancelled or already resumed, so a later event is
        // dropped instead of resuming twice.
        if (continuation.isActive) continuation.resume(adView)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        // A failed load resumes with null, so the caller can try elsewhere.
        if (continuation.isActive) continuation.resume(null)
    }
}
