/*
 * Forwards a network request's text response or its error straight to the in-house ad listener;
 * one object serves as both request callbacks.
 */
package callbacks

import adlisteners.InHouseAdListener
import com.android.volley.Response
import com.android.volley.VolleyError

class ResponseCallback(val listener: InHouseAdListener) : Response.Listener<String>, Response.ErrorListener {
    override fun onResponse(response: String) = listener.onResponse(response)

    override fun onErrorResponse(error: VolleyError) = listener.onError(error)
}
