/*
 * A function object used where a () -> Unit action is expected; the ad decision is made each time
 * it is invoked, not when it is built.
 */
package app.handlers

import ads.AdsHandler
import android.app.Activity
import app.wishes.misc.AdCallbackWrapper
import com.bumptech.glide.AdSettings

/** Page-swipe ad action: kind 8 shows an interstitial while ads are on; AdCallbackWrapper kind 0 resets the count. */
class AdCallback(private val activity: Activity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // adsEnabled is read on every call, so turning ads off later stops the interstitials; the
        // result callback ignores both of its arguments.
        if (kind == 8 && AdSettings.adsEnabled) AdsHandler.showInterstitial(activity, AdCallbackWrapper({ _, _ -> }, 0))
    }
}
