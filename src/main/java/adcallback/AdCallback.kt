/*
 * One lambda serves callers of any of the three names, because onResult and onComplete both
 * forward to onAdFinished.
 */
package adcallback

// One answer for every interstitial: the network name and whether an ad was shown.
fun interface AdCallback {
    fun onAdFinished(adNetwork: String, adShown: Boolean)

    fun onResult(adNetwork: String, adShown: Boolean) = onAdFinished(adNetwork, adShown)

    fun onComplete(adNetwork: String, adShown: Boolean) = onAdFinished(adNetwork, adShown)
}
