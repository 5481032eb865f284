package preferences

import com.android.volley.RequestQueue

object PreferenceManagerHelper {
    var requestQueue: RequestQueue? = null
}
