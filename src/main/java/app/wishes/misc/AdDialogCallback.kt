package app.wishes.misc

import adcallback.AdCallback
import android.app.Activity
import android.app.Dialog
import ads.AdsHandler
import androidx.navigation.NavController
import com.bumptech.glide.AdSettings

class AdDialogCallback(private val destId:Int,private val activity:Activity,private val dialog:Dialog,private val navigator:NavController) :AdCallback{
    override  fun onAdFinished(adNetwork: String,adShown:Boolean) {
        val callback=NavigateOnAdCallback(navigator,destId)
        // When AdSettings.adsEnabled is set, navigation goes through the interstitial; otherwise it runs at once.
        // The dialog is dismissed either way.
        if (AdSettings.adsEnabled)
            AdsHandler.showInterstitial(activity,callback)
        else
            callback.onAdFinished("",false)
        dialog.dismiss()
    }
}
