package adlisteners

import com.android.volley.VolleyError
import com.bumptech.glide.d_2
import org.json.JSONObject

// Answer of the ads on/off request: sets the flag every banner, native and interstitial checks.
class InHouseAdListener {
    fun onResponse(response: String) {
        println("Rowan enabledisable $response")
        d_2.a = JSONObject(response).optBoolean("ads", false)
    }

    fun onError(error: VolleyError) {
        println("Rowan enabledisable error ${error.message}")
        d_2.a = false
    }
}
