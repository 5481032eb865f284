package app.wishes.misc

import adcallback.AdCallback
import i1.w_2

class NavigateOnAdCallback(private val navigator:w_2,private val destId:Int):AdCallback {
    /**
     * Navigates whether or not an ad showed, passing no arguments.
     */
    override fun onAdFinished(adNetwork: String, adShown: Boolean) {
        navigator.m(destId, null)
    }
}
