/*
 * Supplies house ads that the app stores itself. The interstitial and splash entry points either
 * do nothing or report that no ad is available, and only loadMediumBanner produces a view. It
 * reads a JSON list of Inhousead from the "inhouse" preference and picks one ad, and one of that
 * ad's mrect image URLs, at random. Glide loads the image into an ImageView whose clicks go to
 * DialogClickListener. sendInhouseEvent posts a JSON record naming this app, the ad's package, the
 * date and the network country, through a Retrofit instance kept in InhouseApiClient.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.telephony.TelephonyManager
import android.view.View
import android.widget.ImageView
import app.wishes.ui.DialogClickListener
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.brasaza.allgreetingwishes.splash.SplashActivity
import com.brasaza.allgreetingwishes.R
import com.sm.smadlib.model.Inhousead
import ads.InterstitialCallback
import api.InhouseApi
import api.InhouseApiClient
import kotlinx.coroutines.suspendCancellableCoroutine
import network.InHouseAdListener
import okhttp3.MediaType
import okhttp3.RequestBody
import prefs.PreferenceManagerHelper
import util.AdErrorMapper
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

class InhouseAdNetwork : AdNetwork {

    override fun preloadSplashAd(activity: Activity) {}

    override fun preloadInterstitial(activity: Activity) {}

    /**
     * Answers false at once, without showing anything.
     */
    override fun showInterstitial(activity: Activity, callback: InterstitialCallback) {
        callback.onResult(AdErrorMapper.map(priority), false)
    }

    override suspend fun loadMediumBanner(activity: Activity): Any? = suspendCancellableCoroutine<Any?> {
        val context = activity.applicationContext
        val ads = run {
            // A missing or empty preference gives an empty list, so the continuation resumes with
            // null below.
            val inhouse = PreferenceManagerHelper.getPreferences(context).getString("inhouse", null)
            if (inhouse.isNullOrEmpty()) return@run ArrayList<Inhousead>()
            println("Alex Inhouse $inhouse")
            try {
                val adListType = InhouseAdListType().type
                // A parse failure lands in the catch and also yields an empty list.
                Gson().fromJson<Any?>(inhouse, adListType) as List<Inhousead>
            } catch (e: Exception) {
                println("Alex Inhouse getInHouseAds ${e.message}")
                val ads: List<Inhousead> = ArrayList()
                ads
            }
        }
        if (ads.isNotEmpty()) {
            // ads is non-empty here, so the size is positive; for example, 3 ads give an index of
            // 0, 1 or 2.
            val ad = ads[randomIndex(ads.size)]
            println("Alex Inhouse M_BANNER requesting")
            // The continuation is resumed through this callback: InhouseImageListener receives it
            // for the image load, and the catch calls it directly.
            val callback = InhouseImageCallback(it)
            try {
                // An ad with no mrect image throws here and ends in the catch below.
                val url = ad.mrect[randomIndex(ad.mrect.size)]
                println("Alex Inhouse url $url")
                val adImage = ImageView(context)
                adImage.adjustViewBounds = true
                Glide.with(adImage).load(url).into(
                        InhouseImageListener(adImage, callback, ad)
                    )

                adImage.setOnClickListener(DialogClickListener(ad, context, this@InhouseAdNetwork, 1))
            } catch (e: Exception) {
                println("Alex Inhouse Exception ${e.message}")
                // Resumes with a null view so the caller is not left suspended when the image
                // cannot be set up.
                callback.onImageLoaded(null, ad)
            }
        } else {
            // The isActive check keeps a cancelled or already resumed continuation from being
            // resumed again.
            if (it.isActive) {
                it.resumeWith(Result.success(null))
            }
        }
    }

    override suspend fun loadBanner(activity: Activity): Any? {
        return null
    }

    override fun showSplashInterstitial(activity: SplashActivity, callback: InterstitialCallback) {}

    override fun isInterstitialReady(activity: Activity): Boolean {
        return false
    }

    override fun loadNativeView(activity: Activity): View? {
        return null
    }

    override fun isSplashAdReady(activity: SplashActivity): Boolean = false

    override var priority: Int = 0

    // Picks a random index in [0, size) and logs it.
    fun randomIndex(size: Int): Int {
        // With size 0 the range is empty and random() throws NoSuchElementException.
        val index = (0 until size).random()
        println("Alex Inhouse random num for $size is $index")
        return index
    }

    companion object {
        /**
         * The request is only enqueued; its answer goes to InHouseAdListener, and nothing is
         * returned to the caller.
         */
        fun sendInhouseEvent(context: Context, inhousead: Inhousead) {
            val json = JSONObject()
            json.put("frompkg", context.packageName)
            json.put("topkg", inhousead.pkg)
            // The date is written as day-month-year, formatted with the device's default locale.
            val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            val format = simpleDateFormat.format(Calendar.getInstance().time)
            json.put("date", format)
            val operatorCountry =
                (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkCountryIso
            // An empty network country code falls back to "in".
            json.put("country", operatorCountry.ifEmpty { "in" })
            val body: RequestBody = RequestBody.create(MediaType.parse("text/plain"), json.toString())
            // The Retrofit client is built on first use and then reused, with its base URL taken
            // from the ad_api_base_url string resource.
            if (InhouseApiClient.retrofit == null) {
                InhouseApiClient.retrofit = Retrofit.Builder()
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .baseUrl(context.getString(R.string.ad_api_base_url)).build()
            }
            InhouseApiClient.retrofit!!.create(InhouseApi::class.java).sendEvent(body).enqueue(InHouseAdListener())
        }
    }
}
