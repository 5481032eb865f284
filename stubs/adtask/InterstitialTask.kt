// Stand-in for an AdMob mediation adapter's interstitial task (AdLoadCallback kind 3).
package adtask

import adloader.AdHolder
import adloader.LoadCallback
import com.google.android.gms.ads.FullScreenContentCallback
import fullscreen.MediationListener

class InterstitialTask(
    val listener: MediationListener,
    val contentCallback: FullScreenContentCallback,
    val adHolder: AdHolder,
    val loadCallback: LoadCallback?
)
