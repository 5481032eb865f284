/*
 * Receives app-open load results. A loaded ad and its load time in epoch milliseconds are written
 * to the AppOpenManager, and a failure is only logged.
 */
package app.ads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.sm.smadlib.networks.AppOpenManager
import java.util.Date

class AppOpenLoadCallback(
    val manager: AppOpenManager
) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        println("Rowan onAppOpenAdFailedToLoad ${error.getMessage()}")
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        manager.appOpenAd = ad
        manager.loadTime = Date().getTime()
        println("Rowan onAppOpenAdLoaded")
    }
}
