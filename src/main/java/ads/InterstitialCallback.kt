/*
 * Turns one ad result into a time stamp on an InterstitialGate plus a forward to the caller's
 * AdCallback.
 */
package ads

import adcallback.AdCallback

// Kind 0 is built as (callback, queue), kind 1 as (queue, callback): a shown ad restarts the
// queue's interval, then the caller's callback is answered.
class InterstitialCallback(private val first: Any, private val second: Any, private val kind: Int) : AdCallback {
    override fun onAdFinished(adNetwork: String, adShown: Boolean) {
        // Any kind other than 0 uses the kind 1 order; arguments that do not fit that order throw
        // ClassCastException.
        val callback = (if (kind == 0) first else second) as AdCallback
        val queue = (if (kind == 0) second else first) as InterstitialGate
        // Only a shown ad stamps the time, in milliseconds, which isOpen compares later; a failed
        // ad leaves the gate's timing unchanged.
        if (adShown) queue.lastShownTime = System.currentTimeMillis()
        callback.onAdFinished(adNetwork, adShown)
    }
}
