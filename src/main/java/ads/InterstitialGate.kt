package androidx.recyclerview.widget

import android.content.Context
import app.ads.PlacementConfig
import prefs.PreferenceManagerHelper

// The interstitial frequency gate: open once the "all" interval (seconds) has passed since the
// last shown interstitial.
class c_2(@JvmField val d: PlacementConfig) {
    var lastShownTime = 0L

    fun g(context: Context): Boolean =
        (System.currentTimeMillis() - lastShownTime) / 1000 >= PreferenceManagerHelper.getPreferences(context).getLong("all", 30)
}
