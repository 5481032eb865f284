package app.wishes.misc

import adcallback.AdCallback
import android.os.Bundle
import i1.w_2

class BundleNavigationCallback(private val navigator: w_2, private val destId:Int, private val args: Bundle?,private val kind:Int):AdCallback {

  /**
   * Ignores which network ran and whether an ad showed; always forwards destId and args.
   */
  override  fun onAdFinished(adNetwork: String,adShown:Boolean) {
      when(kind) {
          0->navigator.m(destId,args)
          else->navigator.m(destId,args)
      }
    }
}
