// Stand-in for the AppLovin SDK's runnable com.applovin.impl.ft as AdsHandler uses it: closes the loading
// dialog, then shows the chosen network's interstitial.
package com.applovin.impl

import ads.InterstitialCallback
import android.app.Activity
import android.app.Dialog
import app.ads.AdNetwork

class ft(val network: AdNetwork, val activity: Activity, val callback: InterstitialCallback, val dialog: Dialog) : Runnable {
    override fun run() {
        try {
            dialog.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        network.showAd(activity, callback)
    }
}
