/*
 * Connects the Audience Network banner's listener to a suspending caller; the first load or error
 * resumes the coroutine.
 */
package app.ads

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdView
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

// Resumes the Audience Network banner request with the view once it fills, or with null.
class BannerAdListener(private val continuation: CancellableContinuation<Any?>, private val adView: AdView) : AdListener {
    override fun onAdLoaded(ad: Ad?) {
        // isActive skips events after a cancellation or an earlier resume, so the continuation is
        // never resumed twice.
        if (continuation.isActive) continuation.resume(adView)
    }

    override fun onError(ad: Ad?, adError: AdError) {
        println("Alex fb banner onError ${adError.errorMessage}")
        // Any error resumes with null, so the caller can try another network.
        if (continuation.isActive) continuation.resume(null)
    }

    /**
     * Clicks and impressions do not affect the pending request.
     */
    override fun onAdClicked(ad: Ad?) {}

    override fun onLoggingImpression(ad: Ad?) {}
}
