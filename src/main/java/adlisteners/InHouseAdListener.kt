/*
 * Sets AdSettings.adsEnabled from the server's reply.
 */
package adlisteners

import com.android.volley.VolleyError
import com.bumptech.glide.AdSettings
import org.json.JSONObject

// Answer of the ads on/off request: sets the flag every banner, native and interstitial checks.
class InHouseAdListener {
    fun onResponse(response: String) {
        println("Rowan enabledisable $response")
        // A missing or non-boolean "ads" value means false; a reply that is not JSON throws from
        // the JSONObject constructor and leaves the flag unchanged.
        AdSettings.adsEnabled = JSONObject(response).optBoolean("ads", false)
    }

    fun onError(error: VolleyError) {
        println("Rowan enabledisable error ${error.message}")
        // Any request error turns ads off.
        AdSettings.adsEnabled = false
    }
}
