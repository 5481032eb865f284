/*
 * Retrofit endpoints of the in-house ad service, each answered as a String; the client object
 * holds one shared Retrofit.
 */
package api

import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface InhouseApi {
    /**
     * The URL comes from the argument; a relative one resolves against the base URL.
     */
    @GET
    fun fetchConfig(@Url url: String): Call<String>

    @POST("inhouse")
    fun fetchInhouseAds(@Body body: RequestBody): Call<String>

    @POST("event")
    fun sendEvent(@Body body: RequestBody): Call<String>
}

object InhouseApiClient {
    /**
     * Null until a caller assigns it, which must happen before the API is created.
     */
    var retrofit: Retrofit? = null
}
