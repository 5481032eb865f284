/*
 * Both accessors open the same private file by name, so values written through one are read by the
 * other. requestQueue is a global that stays null until assigned.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import com.android.volley.RequestQueue

// The one preferences file the ad config, intervals and in-house list live in, and the app's request queue.
object PreferenceManagerHelper {
    var requestQueue: RequestQueue? = null

    fun preferences(context: Context): SharedPreferences =
        context.getSharedPreferences("ads_prefs", Context.MODE_PRIVATE)

    fun getPreferences(context: Context): SharedPreferences = preferences(context)
}
