/*
 * A Volley string request fixed to GET, whose listeners receive the body or the error.
 */
package request

import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

class AdRequest(url: String, listener: Response.Listener<String>, errorListener: Response.ErrorListener) :
    StringRequest(Method.GET, url, listener, errorListener)
