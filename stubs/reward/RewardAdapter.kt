// Stand-in for the AdMob mediation adapters' rewarded holders (FullScreenCallbackAdapter types 5-6).
package reward

import fullscreen.MediationListener

class RewardAdapter(val listener: MediationListener)

class VideoAdapter(val listener: MediationListener)
