/*
 * Builds the app's ad providers once, from a stored JSON priority map whose keys name ad networks
 * and whose integer values key each provider in an index map, and then serves banners, native
 * views and interstitials through them. The singleton's init reads the "priority" and "placement"
 * preferences and creates one provider for each recognised key. Placement ids come from the stored
 * placements, or from string resources when a value is missing or empty. The finished index map
 * feeds one PlacementConfig for the view presenter and a second for the interstitial gate, so
 * every show method relies on init having run. fetchAdConfig sends the remote config and in-house
 * ad requests asynchronously and hands the results to callbacks.
 */
package ads

import adcallback.AdCallback
import app.ads.AdMobProvider
import app.ads.AdNetwork
import app.ads.AdNetworkInterstitial
import app.ads.AdPlacementIds
import app.ads.AppLovinProvider
import app.ads.InhouseAdNetwork
import app.ads.PlacementConfig
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import api.InhouseApi
import api.InhouseApiClient
import com.applovin.impl.ft
import com.applovin.sdk.AppLovinSdk
import com.brasaza.allgreetingwishes.AppClass
import com.brasaza.allgreetingwishes.R
import com.brasaza.allgreetingwishes.databinding.ContentRowBinding
import com.google.android.play.core.review.ReviewInfo
import com.sm.smadlib.networks.AppOpenManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listener.InHouseAdListener
import app.wishes.misc.AppBootstrap
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import prefs.PreferenceManagerHelper
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

object AdsHandler {
    // Initializing variables
    val adProviders = ArrayList<AdNetwork>()
    /**
     * Each provider field is set only when its key appears in the priority JSON; reading one whose
     * key was absent throws UninitializedPropertyAccessException.
     */
    lateinit var applovinProvider: AppLovinProvider
    lateinit var admobProvider: AdMobProvider
    lateinit var fanProvider: AdNetworkInterstitial
    lateinit var inHouseProvider: InhouseAdNetwork
    lateinit var adManager: FestivalWishViewHolder
    lateinit var adsQueue:  InterstitialGate
    lateinit var reviewInfo: ReviewInfo
    lateinit var frameRowBinding: ContentRowBinding

    init {
        println("AdsHandler init")

        // Retrieving app context
        val ctx = AppClass.instance!!
        // Null when nothing is stored; parseProviderConfig then returns null and every id below
        // falls back to its string resource.
        val placements = PreferenceManagerHelper.preferences(ctx).getString("placement", null)
        val indexes = HashMap<Int, AdNetwork>()


        // Getting ad priority and configuring ads
        val adpriority = PreferenceManagerHelper.preferences(ctx)
            .getString("priority", ctx.resources.getString(R.string.default_ad_config_string))

        println("Robin adconfig createAdsPriority $adpriority ")
        // An invalid stored priority string makes JSONObject throw, which aborts the object's
        // initialisation. Example: {"Admob":1,"Applovin":2} gives indexes {1: admob provider, 2:
        // applovin provider}, and keys the when below does not name are skipped.
        val keys = JSONObject(adpriority)
        val iterator: Iterator<*> = keys.keys()
        while (iterator.hasNext()) {
            val index = iterator.next() as String
            when (index) {
                "Admob" -> {
                    // Getting AdMob configuration
                    val config = parseProviderConfig(placements, "Admob")
                    // getString throws if the key is absent from config; takeIf only covers a null
                    // config or an empty value, so "" falls back to the resource id.
                    val entry = config?.getString("entry").takeIf { !it.isNullOrEmpty() }
                        ?: ctx.resources.getString(R.string.admob_entry_full_ad_id)
                    val full = config?.getString("full").takeIf { !it.isNullOrEmpty() }
                        ?: ctx.resources.getString(R.string.admob_full_ad_id)
                    val banner = config?.getString("banner").takeIf { !it.isNullOrEmpty() }
                        ?: ctx.resources.getString(R.string.admob_banner_ad_id)
                    val native = config?.getString("native").takeIf { !it.isNullOrEmpty() }
                        ?: ctx.resources.getString(R.string.admob_native_advance_ad_id)
                    val appOpen = config?.getString("appopen").takeIf { !it.isNullOrEmpty() }
                        ?: ctx.resources.getString(R.string.admob_open_ad_id)
                    // This provider has no medium-banner or native-banner slot, so those positions
                    // get empty strings; the last slot carries the app-open id.
                    var adplacement = AdPlacementIds(
                        entry,
                        full,
                        banner,
                        "",
                        native,
                        "",
                        appOpen
                    )
                    admobProvider = AdMobProvider()
                    admobProvider.apply {
                        this.placements = adplacement
                        // providerId 1 is the value showInterstitial checks to take the
                        // loading-dialog path.
                        providerId = 1
                    }
                    println("Robin admob init")
                    AppClass.instance?.let {
                        // The AppOpenManager instance is created with the application and is not
                        // kept by this object.
                        AppOpenManager(it)

                    }
                    adProviders.add(admobProvider)
                    // If two keys share the same priority value, the later one replaces the
                    // earlier in indexes while both stay in adProviders.
                    indexes[keys.getInt(index)] = admobProvider
                }
                "Fb" -> {
                    // Getting Facebook configuration
                    val config = parseProviderConfig(placements, "Fb")
                    val entry = config?.getString("entry").takeIf { !it.isNullOrEmpty() }
                        ?: ctx.resources.getString(R.string.fb_entry_full_ads_id)
                    val full = config?.getString("full").takeIf { !it.isNullOrEmpty() }
                        ?: ctx.resources.getString(R.string.fb_full_ads_id)
                    val banner = config?.getString("banner").takeIf { !it.isNullOrEmpty() }
                        ?: ctx.resources.getString(R.string.fb_banner_ads_id)
                    val mbanner = config?.getString("mbanner").takeIf { !it.isNullOrEmpty() }
                        ?: ctx.resources.getString(R.string.fb_med_banner_ads_id)
                    val native = config?.getString("native").takeIf { !it.isNullOrEmpty() }
                        ?: ctx.resources.getString(R.string.fb_native_ads_id)
                    val nbanner = config?.getString("nbanner").takeIf { !it.isNullOrEmpty() }
                        ?: ctx.resources.getString(R.string.fb_native_banner_ads_id)
                    // Unlike the Admob set, the app-open slot is left empty and both medium-banner
                    // and native-banner ids are filled.
                    var adplacement = AdPlacementIds(
                        entry,
                        full,
                        banner,
                        mbanner,
                        native,
                        nbanner,
                        ""
                    )
                    fanProvider = AdNetworkInterstitial()
                    fanProvider.apply {
                        this.config = adplacement
                        // This provider gets a priority number rather than a providerId, so it
                        // never matches the providerId 1 dialog path.
                        priority = 2
                    }
                    adProviders.add(fanProvider)
                    indexes[keys.getInt(index)] = fanProvider
                }
                "Applovin" -> {
                    // Getting Applovin configuration
                    val config = parseProviderConfig(placements, "Applovin")
                    // Entry and full ads fall back to the same resource id.
                    val entry = config?.getString("entry").takeIf { !it.isNullOrEmpty() }
                        ?: ctx.resources.getString(R.string.applovin_id_fullAd)
                    val full = config?.getString("full").takeIf { !it.isNullOrEmpty() }
                        ?: ctx.resources.getString(R.string.applovin_id_fullAd)
                    val banner = config?.getString("banner").takeIf { !it.isNullOrEmpty() }
                        ?: ctx.resources.getString(R.string.applovin_id_banner)
                    val rect = config?.getString("rect").takeIf { !it.isNullOrEmpty() }
                        ?: ctx.resources.getString(R.string.applovin_id_rect)
                    val native = config?.getString("native").takeIf { !it.isNullOrEmpty() }
                        ?: ctx.resources.getString(R.string.applovin_native_id)
                    val snative = config?.getString("snative").takeIf { !it.isNullOrEmpty() }
                        ?: ctx.resources.getString(R.string.applovin_small_native_id)
                    var adplacement = AdPlacementIds(
                        entry,
                        full,
                        banner,
                        rect,
                        native,
                        snative,
                        ""
                    )

                    applovinProvider = AppLovinProvider()
                    applovinProvider.apply {
                        this.placements = adplacement
                        providerId = 3
                    }
                    adProviders.add(applovinProvider)
                    indexes[keys.getInt(index)] = applovinProvider

                    // "max" selects the MAX mediation provider
                    AppLovinSdk.getInstance(ctx)
                        .mediationProvider = "max"

                    // The completion callback is empty, so the code below runs without waiting for
                    // initialisation to finish.
                    AppLovinSdk.getInstance(ctx).initializeSdk {}
                    val sdkKey = AppLovinSdk.getInstance(ctx).sdkKey


                    val knownKey = ctx.resources.getString(R.string.apploving_key)

                    // A mismatch between the SDK key and the resource key only logs a message;
                    // setup continues either way.
                    val checkSdkKey = knownKey != sdkKey

                    if (checkSdkKey) {
                        println("Robin mylovin checkSdkKey Please update your sdk key in the manifest file")
                    }

                }
                "Inhouse" -> {
                    // No placement ids are configured for the in-house network; only its priority
                    // is set.
                    inHouseProvider = InhouseAdNetwork()
                    inHouseProvider.apply {
                        this.priority = 4
                    }
                    adProviders.add(inHouseProvider)
                    indexes[keys.getInt(index)] = inHouseProvider
                }

            }
        }

        // Initializing PlacementConfig and FestivalWishViewHolder
        val placementConfig = PlacementConfig(indexes)
        // The presenter and the interstitial gate each get their own PlacementConfig, built from
        // the same index map.
        adManager = FestivalWishViewHolder().apply {
            this.placementConfig = placementConfig
        }

        // Creating AdsQueue with PlacementConfig
        val adsConfig = PlacementConfig(indexes)
        adsQueue = InterstitialGate(adsConfig)
    }

    // Function to parse provider configuration
    fun parseProviderConfig(placements: String?, providerName: String): JSONObject? {
        placements?.let {
            // getJSONObject throws when placements exist but lack this provider's name, so null is
            // returned only when no placements string is stored.
            return JSONObject(it).getJSONObject(providerName)
        }
        return null
    }

    // Fetching ad configuration from remote source
    fun fetchAdConfig(ctx: Context) {
        val `object` = JSONObject()
        `object`.put("apppkg", ctx.packageName)
        // The body is plain text holding {"apppkg": <package name>}.
        val body: RequestBody = RequestBody.create(MediaType.parse("text/plain"), `object`
            .toString())

        // The Retrofit client is created once and shared through InhouseApiClient; the scalars
        // converter lets calls return the raw response String.
        if (InhouseApiClient.retrofit == null) {
            InhouseApiClient.retrofit = Retrofit.Builder().addConverterFactory(
                ScalarsConverterFactory.create()
            ).baseUrl(ctx.getString(R.string.ad_api_base_url)).build()
        }


        val adInterface = InhouseApiClient.retrofit!!.create(InhouseApi::class.java)
        val call: Call<String> = adInterface.fetchConfig(ctx.resources.getString(R.string.ad_config_url))
        // Both requests are enqueued and return immediately; AppBootstrap receives the config
        // response on Retrofit's callback.
        call.enqueue(AppBootstrap(ctx))
        // The in-house ad list is fetched beside the config; InHouseAdCallback filters and stores it.
        adInterface.fetchInhouseAds(body).enqueue(InHouseAdCallback(ctx, InHouseAdListener()))

    }
    // Shows a banner in the given layout
    fun showBanner(ctx: Activity, layout: LinearLayout) {
        // The coroutine runs on Main because the layout's views are changed; if inflateView yields
        // null, the layout keeps its current children.
        adManager?.let { adm ->
            CoroutineScope(Dispatchers.Main).launch {
                adm.inflateView(ctx)?.let {
                    layout.removeAllViews()
                    layout.addView(it)
                }
            }
        }
    }

    val adPresenter: FestivalWishViewHolder? get() = adManager

    // Fills the layout with the native (alt) ad of the first network that fills
    fun loadAd(ctx: Activity, layout: ViewGroup) {
        // Runs on Main so that show can attach views to the layout.
        CoroutineScope(Dispatchers.Main).launch { adManager.show(ctx, layout) }
    }

    // Shows an interstitial from the first network that has an ad ready
    fun showInterstitial(activity: Activity, callback: AdCallback) {
        val ads = adsQueue
        if (ads != null) {
            var adNetwork: AdNetwork? = null
            val indexes = ads.config.placements

            // Picks the first placement whose network reports a ready ad. Example: index 0 not
            // ready, index 1 ready, so the loop clears adNetwork at i=0 and breaks at i=1 with
            // that network.
            for (i in 0..<indexes.count()) {
                adNetwork = ads.config.placements.get(i)
                val adReady = adNetwork?.isAdReady(activity)
                Log.d("casey", "ads loop ${i} $adReady")
                if (adReady == true) break
                // Clearing the value here means a loop that finishes without a break leaves
                // adNetwork null.
                adNetwork = null
            }

            if (adNetwork == null) {
                // With no network ready, the caller is told at once with "NA" and false.
                callback.onResult("NA", false)
                return
            }

            if (adNetwork.getProviderId() == 1) {
                // The gate decides whether an interstitial may show now; when it refuses, the
                // caller gets "Time up" and false.
                if (ads.isOpen(activity.applicationContext)) {
                    // This path builds the callback with the caller's callback first and 0 last,
                    // while the other path passes the gate first and 1 last.
                    val internalCallback = InterstitialCallback(callback,ads,0)


                    val dialog = Dialog(activity, R.style.DialogTheme)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setContentView(R.layout.dialog_loading)

                    try {
                        // show can throw if the activity's window is no longer valid; the
                        // exception is printed and the delayed post still goes ahead.
                        dialog.show()
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }

                    // The object returned by ft, built from the network, activity, callback and
                    // dialog, is posted as a Runnable to run on the main thread after 300 ms.
                    Handler(Looper.getMainLooper())
                        .postDelayed(
                            ft(
                                adNetwork,
                                activity,
                                internalCallback,
                                dialog
                            ), 300
                        )

                } else {
                    callback.onResult("Time up", false)
                }
            } else {
                if (ads.isOpen(activity.applicationContext)) {
                    val internalCallback = InterstitialCallback(ads,callback,1)

                    // Networks other than providerId 1 are shown immediately, with no loading
                    // dialog.
                    adNetwork.showAd(activity, internalCallback)

                } else {
                    callback.onResult("Time up", false)
                }
            }
        }
    }

}
