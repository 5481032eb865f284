// Stand-in for an AdMob mediation adapter's interstitial loader (AdLoadCallback kind 1): the listener,
// the content callback set on the loaded ad, the holder that keeps it and an optional loaded hook.
package adloader

import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import fullscreen.MediationListener

class AdHolder(val type: Int) {
    var ad: InterstitialAd? = null
}

fun interface LoadCallback {
    fun onLoaded()
}

class InterstitialLoader(
    val listener: MediationListener,
    val contentCallback: FullScreenContentCallback,
    val adHolder: AdHolder,
    val loadCallback: LoadCallback?
)
