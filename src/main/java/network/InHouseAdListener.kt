/*
 * Only prints results. Retrofit passes every HTTP reply, error codes included, to onResponse with
 * a possibly null body, and network or conversion failures to onFailure.
 */
package network

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Logs the answer to a posted in-house click event.
class InHouseAdListener : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        println("Rowan inhouse event ${response.code()} ${response.body()}")
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        println("Rowan inhouse event onFailure ${t.message}")
    }
}
