/*
 * Click handler that sends a dialog button tap on to navigation, optionally behind an
 * interstitial. When ads are disabled, it calls AdDialogCallback directly with adShown false, and
 * that callback navigates to destId and dismisses the dialog.
 */
package app.wishes.misc

import android.app.Activity
import android.app.Dialog
import android.view.View
import ads.AdsHandler
import androidx.navigation.NavController
import com.bumptech.glide.AdSettings

class AdDialogClickListener(private val destId:Int,private val activity: Activity,private val dialog:Dialog,private val navigator:NavController
):View.OnClickListener {
    override fun onClick(v: View?) {

        val adDialogCallback=AdDialogCallback(destId,activity,dialog,navigator)

        if(AdSettings.adsEnabled)
            AdsHandler.showInterstitial(activity,
                adDialogCallback)
        else
            adDialogCallback.onAdFinished("",false)
    }
}
