/*
 * Bridges an AppLovin banner's load events to a suspended coroutine. A load resumes it with the
 * view, and a failure resumes it with null.
 */
package app.ads

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class MaxBannerListener(
    val continuation: CancellableContinuation<MaxAdView?>,
    val adView: MaxAdView
) : MaxAdViewAdListener {

    override fun onAdLoaded(ad: MaxAd) {
        // The isActive check keeps a repeated or late event from resuming a continuation that has
        // already completed.
        if (continuation.isActive) {
            continuation.resume(adView)
        }
        println("applovin native onAdLoaded ")
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        println("Rowan applovin native onAdLoadFailed ")
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    // Unused callbacks
    override fun onAdClicked(ad: MaxAd) {}
    override fun onAdDisplayed(ad: MaxAd) {}
    override fun onAdHidden(ad: MaxAd) {}
    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}
    override fun onAdExpanded(ad: MaxAd) {}
    override fun onAdCollapsed(ad: MaxAd) {}
}
