// Stand-in for the AdMob mediation adapters' full-screen holders (FullScreenCallbackAdapter types 1-2)
// and the event listener every mediation adapter forwards to.
package fullscreen

interface MediationListener {
    fun onAdLoaded() {}
    fun onAdFailedToLoad(code: Int, message: String) {}
    fun onAdOpened() {}
    fun onAdFailedToShow(code: Int, message: String) {}
    fun onAdClicked() {}
    fun onAdClosed() {}
    fun onAdImpression() {}
}

class FullScreenAdapter(val listener: MediationListener)

class ImpressionAdapter(val listener: MediationListener)
