// Stand-in for the AdMob mediation adapters' banner and native holders (FullScreenCallbackAdapter types 3-4).
package banner

import fullscreen.MediationListener

class BannerAdapter(val listener: MediationListener)

class NativeAdapter(val listener: MediationListener)
