package prefs

import android.content.Context
import android.content.SharedPreferences

// The one preferences file the ad config, intervals and in-house list live in.
object PreferenceManagerHelper {
    fun preferences(context: Context): SharedPreferences =
        context.getSharedPreferences("ads_prefs", Context.MODE_PRIVATE)

    fun getPreferences(context: Context): SharedPreferences = preferences(context)
}
