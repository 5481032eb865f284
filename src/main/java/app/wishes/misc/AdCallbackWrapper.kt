package app.wishes.misc

import adcallback.AdCallback
import com.bumptech.glide.AdSettings

class AdCallbackWrapper(private val delegate: AdCallback,private val kind:Int) : AdCallback {
     override fun onAdFinished(adNetwork: String, adShown: Boolean) {
         // kind 0 resets AdSettings.swipeCount and passes adShown through; other kinds always report true.
         when(kind) {
             0-> {
                 AdSettings.swipeCount = 0
                 delegate.onAdFinished("", adShown)
             }
             else->delegate.onAdFinished("",true)
         }
     }

 }
