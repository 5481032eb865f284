package app.wishes.misc

import adcallback.AdCallback
import com.bumptech.glide.d_2

class AdCallbackWrapper(private val delegate: AdCallback,private val kind:Int) : AdCallback {
     override fun onAdFinished(adNetwork: String, adShown: Boolean) {
         // kind 0 resets d_2.d and passes adShown through; other kinds always report true.
         when(kind) {
             0-> {
                 d_2.d = 0
                 delegate.onAdFinished("", adShown)
             }
             else->delegate.onAdFinished("",true)
         }
     }

 }
