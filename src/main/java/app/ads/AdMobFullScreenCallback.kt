/*
 * Turns the close or show failure of an AdMob full-screen ad into cleanup on the AdMobProvider and
 * one result to the waiting callback; only the regular ad is then loaded again.
 */
package app.ads

import adcallback.AdCallback
import android.content.Context
import app.ads.AdMobProvider
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import util.AdErrorMapper

// AdMob full-screen events. Kind 1: the regular ad (owner, context); kind 2: the entry ad
// (listener, owner). Both answer once when the ad closes or fails to show.
class AdMobFullScreenCallback(private val kind: Int, private val first: Any, private val second: Any) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() = finish(true)

    override fun onAdFailedToShowFullScreenContent(adError: AdError) = finish(false)

    /**
     * shown is true only when the ad was dismissed after being shown.
     */
    private fun finish(shown: Boolean) {
        if (kind == 1) {
            val manager = first as AdMobProvider
            // The spent ad is cleared and marked not ready before the answer, so a callback that
            // checks right away finds no ad.
            manager.fullAd = null
            manager.fullReady = false
            if (shown) manager.lastShownTime = System.currentTimeMillis()
            manager.callback?.onResult(AdErrorMapper.mapError(manager.providerId), shown)
            // Cleared after the answer, so a second event reaches no callback.
            manager.callback = null
            // Starts loading the next regular ad with the context passed as second.
            manager.requestFullAd(second as Context)
        } else {
            val manager = second as AdMobProvider
            // The entry ad is only cleared here, not loaded again.
            manager.entryAd = null
            manager.entryReady = false
            (first as AdCallback).onResult(AdErrorMapper.mapError(manager.providerId), shown)
        }
    }
}
