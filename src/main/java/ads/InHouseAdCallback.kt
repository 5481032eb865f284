/*
 * Handles the HTTP reply that lists in-house ads. A successful reply is parsed, filtered and saved
 * as JSON under the "inhouse" preference key, and then the listener is told whether loading
 * worked. An unsuccessful reply or a transport failure reports false and leaves the stored list
 * untouched.
 */
package ads

import android.content.Context
import android.telephony.TelephonyManager
import com.google.gson.Gson
import com.brasaza.allgreetingwishes.R
import com.sm.smadlib.model.InHouse
import com.sm.smadlib.model.Inhousead
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import prefs.PreferenceManagerHelper
import listener.InHouseAdListener

class InHouseAdCallback(val context: Context,
                                 val listener: InHouseAdListener?): Callback<String>{
    override fun onResponse(call: Call<String>, response: Response<String>) {
        if(response.isSuccessful){
            // The text body is parsed into InHouse; a null body gives null.
            val inhouse: InHouse? = Gson().fromJson(response.body(), InHouse::class.java)
            if(inhouse != null){
                var inhouseads = inhouse!!.getInhousead()
                var list = ArrayList<Inhousead?>()
                // Keep ads for this app's smid and the device's network country (default "in"), excluding this app itself
                for (a in inhouseads){
                    if(a!!.getSmid().equals(context.getString(R.string.smid), true)){
                        // The network country is looked up again for every ad, and this
                        // comparison, like the smid one, ignores case.
                        if(a!!.getCountry().equals((context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).getNetworkCountryIso().ifEmpty { "in" }, true)){
                            // The package match is case-sensitive, unlike the two checks above.
                            if(!context.getPackageName().equals(a!!.getPkg())){
                                list.add(a)
                            }
                        }
                    }
                }
                var serial = Gson().toJson(list)
                // An empty filtered list still overwrites the previous value with an empty JSON
                // array.
                PreferenceManagerHelper.getPreferences(context).edit().putString("inhouse", serial).apply()
            }
            // Reached on every successful response, even when the body parsed to null and nothing
            // was stored.
            listener?.setLoaded(true)
            println("Rowan initInHouseAd onResponse $inhouse")
        }
        else{
            println("Rowan initInHouseAd onResponse unsuccessful")
            listener?.setLoaded(false)
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        println("Rowan initInHouseAd onFailure ${t.message}")
        listener?.let {
            it.setLoaded(false)
        }
    }
}
