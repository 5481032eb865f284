// Stand-in for an AdMob mediation adapter's interstitial request (AdLoadCallback kind 2).
package adrequest

import adloader.AdHolder
import adloader.LoadCallback
import com.google.android.gms.ads.FullScreenContentCallback
import fullscreen.MediationListener

class InterstitialRequest(
    val listener: MediationListener,
    val contentCallback: FullScreenContentCallback,
    val adHolder: AdHolder,
    val loadCallback: LoadCallback?
)
