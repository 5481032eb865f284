/*
 * Navigates to destId with args once an ad finishes; kind, adNetwork and adShown do not change the
 * outcome.
 */
package app.wishes.misc

import adcallback.AdCallback
import android.os.Bundle
import androidx.navigation.NavController

class BundleNavigationCallback(private val navigator: NavController, private val destId:Int, private val args: Bundle?,private val kind:Int):AdCallback {

  override  fun onAdFinished(adNetwork: String,adShown:Boolean) {
      when(kind) {
          0->navigator.navigate(destId,args)
          else->navigator.navigate(destId,args)
      }
    }
}
