/*
 * Navigates to destId with no arguments once an ad finishes, whichever network ran and whether it
 * showed.
 */
package app.wishes.misc

import adcallback.AdCallback
import androidx.navigation.NavController

class NavigateOnAdCallback(private val navigator:NavController,private val destId:Int):AdCallback {
    override fun onAdFinished(adNetwork: String, adShown: Boolean) {
        navigator.navigate(destId, null)
    }
}
