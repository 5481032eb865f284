/*
 * Decides whether another interstitial may run, using lastShownTime, which InterstitialCallback
 * stamps, and the interval stored under "all" in the preferences.
 */
package ads

import android.content.Context
import app.ads.PlacementConfig
import prefs.PreferenceManagerHelper

// The interstitial frequency gate: open once the "all" interval (seconds) has passed since the
// last shown interstitial.
class InterstitialGate(@JvmField val config: PlacementConfig) {
    var lastShownTime = 0L

    /**
     * Seconds are floored: with the default of 30, 29999 ms after a shown ad gives 29 and the gate
     * stays closed, while 30000 ms opens it. A lastShownTime of 0 opens it at once.
     */
    fun isOpen(context: Context): Boolean =
        (System.currentTimeMillis() - lastShownTime) / 1000 >= PreferenceManagerHelper.getPreferences(context).getLong("all", 30)
}
