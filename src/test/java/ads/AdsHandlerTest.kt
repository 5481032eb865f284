/*
 * Exercises ad configuration, fetching and display from the splash screen through the main screens
 * under Robolectric. coldStart stores the sample config with zero intervals and clears each
 * network's loaded and shown state before every test, because AdsHandler keeps that state for the
 * whole class. endAds drains pending work and lets every network fill again. settle, preloaded and
 * answers drive asynchronous loads and record what the interstitial callbacks report.
 */
package ads

import adcallback.AdCallback
import adlisteners.InHouseAdListener
import android.app.Activity
import android.content.SharedPreferences
import android.telephony.TelephonyManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import api.InhouseApi
import app.wishes.misc.AppBootstrap
import com.android.volley.VolleyError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdk
import com.brasaza.allgreetingwishes.MainActivity
import com.brasaza.allgreetingwishes.R
import com.brasaza.allgreetingwishes.splash.SplashActivity
import com.bumptech.glide.AdSettings
import com.bumptech.glide.SaveShareActions
import androidx.navigation.findNavController
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.material.tabs.TabLayout
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import testing.ServerRule
import testing.idle
import java.io.File

/**
 * A getter, so each use returns the current test's application.
 */
val app get() = RuntimeEnvironment.getApplication()
/**
 * The same preferences that AdsHandler reads, obtained through PreferenceManagerHelper.
 */
fun prefs(): SharedPreferences = prefs.PreferenceManagerHelper.preferences(app)
/** Lets background work (server answers, image loads) reach the main looper: 0.5 s, or until [done] (10 s at most). */
fun settle(done: () -> Boolean = { true }) { for (i in 1..100) { idle(0, 100); if (i >= 5 && done()) return } }
/**
 * setup() takes the activity through create, start and resume.
 */
fun host(): Activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
/**
 * Every placement loads on act, and one idle second lets the loads finish.
 */
fun preloaded(act: Activity = host()) = act.also { a -> AdsHandler.adsQueue.config.placements.values.forEach { it.loadAds(a) }; idle(1) }
/**
 * Returns the recording list together with a callback that appends each (network name, success)
 * pair to it.
 */
fun answers() = mutableListOf<Pair<String, Boolean>>().let { it to AdCallback { n, s -> it += n to s } }

/** Stores the sample server's ad config (intervals 0) as a finished fetch would; the first call in the sandbox builds
 *  AdsHandler from it. Later calls give the networks a fresh process' state. */
fun coldStart() {
    // The relative path resolves against the working directory.
    val cfg = JSONObject(File("stubs/sample/server/adconfig.json").readText())
    // commit writes synchronously, so AdsHandler sees the values at once, and intervals of 0 keep
    // every time gate open.
    prefs().edit().putString("priority", cfg.getJSONObject("priority").toString())
        .putString("placement", cfg.getJSONObject("placement").toString()).putLong("all", 0).putLong("admob", 0).commit()
    with(AdsHandler) {
        // Clears the shared last-shown time so that an earlier show holds nothing back.
        adsQueue.lastShownTime = 0
        // Drops Admob's full-screen and entry ads so that each test loads them again.
        admobProvider.apply { fullAd = null; fullRequesting = false; fullReady = false; entryAd = null; entryReady = false; lastShownTime = 0 }
        applovinProvider.interstitialAd = null
        fanProvider.apply { pendingAd = null; loadedAd = null }
    }
    // Ads are on and the counter for the every-third-swipe rule restarts.
    AdSettings.adsEnabled = true
    AdSettings.swipeCount = 0
}

fun endAds() {
    // Drains work still queued by the test before the flags change.
    idle(1)
    // All three networks fill again for the next test.
    MobileAds.noFill = false; AppLovinSdk.noFill = false; AudienceNetworkAds.noFill = false
}

/** Ad orchestration through the splash, AdsHandler and the screens, against the stand-ins and the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ads.sandbox"]) // an own sandbox: AdsHandler is built once per class loader
class AdsHandlerTest {
    @get:Rule val server = ServerRule()
    @Before fun start() = coldStart()
    @After fun end() = endAds()

    /**
     * Package names from the stored in-house list, where a missing list counts as empty.
     */
    private fun inhousePkgs() = JSONArray(prefs().getString("inhouse", "[]")).let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("pkg") } }

    @Test fun splashOnOffRequestSetsAdsFlag() {
        // Turned off first, so only the splash's on/off request can turn it back on.
        AdSettings.adsEnabled = false
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        settle { AdSettings.adsEnabled }
        assertTrue(AdSettings.adsEnabled)
        // An answer with ads false turns ads off.
        InHouseAdListener().onResponse("""{"ads": false}""")
        assertFalse(AdSettings.adsEnabled)
        AdSettings.adsEnabled = true
        // A failed request turns ads off as well.
        InHouseAdListener().onError(VolleyError())
        assertFalse(AdSettings.adsEnabled)
    }

    @Test fun splashFetchStoresConfigAndFilteredInhouseList() {
        // Cleared so that the splash must fetch and store everything itself.
        prefs().edit().clear().commit()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        settle { prefs().contains("inhouse") && prefs().contains("admob") }
        val cfg = JSONObject(File("stubs/sample/server/adconfig.json").readText())
        assertEquals(cfg.getJSONObject("priority").toString(), prefs().getString("priority", null))
        assertEquals(cfg.getJSONObject("placement").toString(), prefs().getString("placement", null))
        // The stored intervals are the server's 30 for all networks and 60 for Admob.
        assertEquals(30L to 60L, prefs().getLong("all", 0) to prefs().getLong("admob", 0))
        assertEquals(listOf("com.example.photoframes"), inhousePkgs()) // no network country: "in"
    }

    @Test fun configAnswerNotOkOrIncompleteStoresNothing() {
        // The call only fills onResponse's parameter and is never executed.
        val call = Retrofit.Builder().baseUrl("http://127.0.0.1/").addConverterFactory(ScalarsConverterFactory.create()).build()
            .create(InhouseApi::class.java).fetchConfig("x")
        prefs().edit().clear().commit()
        // Each body is rejected: a non-200 response code, a missing admob interval, and text that
        // is not JSON.
        for (body in listOf("""{"response":500,"priority":{},"placement":{},"interval":{"all":1,"admob":1}}""",
                """{"response":200,"priority":{},"placement":{},"interval":{"all":1}}""", "<html>"))
            AppBootstrap(app).onResponse(call, Response.success(body))
        // An HTTP error is rejected too, so prefs stays empty.
        AppBootstrap(app).onResponse(call, Response.error(500, ResponseBody.create(null, "")))
        assertEquals(emptyMap<String, Any>(), prefs().all)
    }

    @Test fun inhouseListKeepsOwnSmidAndDeviceCountryButNotThisApp() {
        // With network country US, the stored list keeps the second package as well.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setNetworkCountryIso("US")
        AdsHandler.fetchAdConfig(app)
        settle { prefs().contains("inhouse") }
        assertEquals(listOf("com.example.photoframes", "com.example.stickermaker"), inhousePkgs())
    }

    @Test fun networksBuiltInStoredPriorityWithUnitIdsAndPreloadedBySplash() {
        val slots = AdsHandler.adsQueue.config.placements
        assertEquals(listOf(1, 3, 2, 4), (0..3).map { slots[it]!!.getProviderId() }) // Admob, Applovin, Fb, Inhouse
        with(AdsHandler.admobProvider.placements) { assertEquals(listOf("cfg-admob-full", "admob-native"), listOf(interstitialPlacementId, nativePlacementId)) }
        assertEquals("cfg-max-rect", AdsHandler.applovinProvider.placements.mRectPlacementId)
        assertEquals("cfg-fb-mbanner", AdsHandler.fanProvider.config.mRectPlacementId)
        assertEquals("max", AppLovinSdk.getInstance(app).mediationProvider)
        // The splash preloads every network, and one idle second lets the loads finish.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        idle(1)
        assertTrue(AdsHandler.admobProvider.run { fullReady && entryReady })
        assertTrue(AdsHandler.applovinProvider.interstitialAd!!.isReady)
        assertTrue(AdsHandler.fanProvider.run { pendingAd!!.isAdLoaded && loadedAd!!.isAdLoaded })
    }

    @Test fun bannerComesFromFirstFillingNetworkDownToInhouseImage() {
        AdsHandler.fetchAdConfig(app)
        settle { prefs().contains("inhouse") }
        val act = host()
        // Shows a banner into a new container, and image waits for the in-house picture to arrive.
        fun banner(image: Boolean = false) = LinearLayout(act).also { AdsHandler.showBanner(act, it); idle(1); if (image) settle { it.childCount > 0 } }.getChildAt(0)
        assertTrue(banner() is AdView)
        // Each noFill flag fails one more network, so the banner falls to the next in priority
        // order: Admob, then Applovin, then Fb, then the in-house image.
        MobileAds.noFill = true
        assertTrue(banner() is MaxAdView)
        AppLovinSdk.noFill = true
        assertTrue(banner() is com.facebook.ads.AdView)
        AudienceNetworkAds.noFill = true
        assertTrue((banner(image = true) as ImageView).drawable != null)
        // Without an in-house list no banner view is added at all.
        prefs().edit().remove("inhouse").commit()
        assertNull(banner())
    }

    @Test fun nativeAdFillsContainerOnlyWhileAdsOn() {
        val act = host()
        val box = LinearLayout(act)
        // With ads off, loadNativeAd adds no view.
        AdSettings.adsEnabled = false
        AdSettings.loadNativeAd(act, box)
        idle(1)
        assertEquals(0, box.childCount)
        AdSettings.adsEnabled = true
        AdSettings.loadNativeAd(act, box)
        idle(1)
        assertTrue(box.getChildAt(0) is AdView)
    }

    @Test fun interstitialShowsFirstReadyNetworkBehindLoadingDialogAndNavigationGoesOn() {
        val main = preloaded(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        val nav = main.findNavController(R.id.nav_host_fragment)
        // Shows the loading dialog and holds navigation at hostFragment until the ad has run.
        SaveShareActions.navigateAfterAd(nav, R.id.savedFragment, main)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing && nav.currentDestination!!.id == R.id.hostFragment)
        // After a second the dialog is gone, Admob has shown, and navigation has moved on.
        idle(1)
        assertFalse(dialog.isShowing)
        assertTrue(AdsHandler.admobProvider.lastShownTime > 0)
        assertEquals(R.id.savedFragment, nav.currentDestination!!.id)
        nav.popBackStack()
        // No network fills and coldStart drops the loaded ads, so nothing is ready.
        MobileAds.noFill = true; AppLovinSdk.noFill = true; AudienceNetworkAds.noFill = true
        coldStart()
        SaveShareActions.navigateAfterAd(nav, R.id.savedFragment, main) // nothing ready: "NA"
        idle(1)
        // Navigation still goes ahead when no ad is shown.
        assertEquals(R.id.savedFragment, nav.currentDestination!!.id)
    }

    @Test fun interstitialAnswersTimeUpInsideIntervalAndNAWhenNothingReady() {
        val act = preloaded()
        // A 30-second gate for all networks after any show.
        prefs().edit().putLong("all", 30).commit()
        val (got, cb) = answers()
        AdsHandler.showInterstitial(act, cb)
        idle(1)
        AdsHandler.showInterstitial(act, cb) // Admob is ready again, the gate is shut
        prefs().edit().putLong("admob", 60).commit()
        AdsHandler.showInterstitial(act, cb) // Admob waits its interval, Applovin is ready, the gate is shut
        MobileAds.noFill = true; AppLovinSdk.noFill = true; AudienceNetworkAds.noFill = true
        // coldStart reopens the gates, so the last answer is NA for nothing ready rather than Time
        // up.
        coldStart()
        AdsHandler.showInterstitial(act, cb)
        // One answer per showInterstitial call, in call order.
        assertEquals(listOf("Admob" to true, "Time up" to false, "Time up" to false, "NA" to false), got)
    }

    @Test fun everyThirdHomeTabSwipeShowsInterstitial() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AdsHandler.adsQueue.config.placements.values.forEach { it.loadAds(main) }
        idle(1)
        // Counted from zero, so the two clicks below leave it at 2.
        AdSettings.swipeCount = 0
        val tabs = main.findViewById<TabLayout>(R.id.home_tab)
        for (t in listOf(1, 2)) tabs.getTabAt(t)!!.view.performClick()
        idle(1)
        assertEquals(2, AdSettings.swipeCount)
        // The third swipe shows an interstitial and resets the count.
        tabs.getTabAt(0)!!.view.performClick()
        idle(1)
        assertTrue(AdsHandler.admobProvider.lastShownTime > 0)
        assertEquals(0, AdSettings.swipeCount)
    }

    @Test fun splashEndsThroughReadyEntryInterstitial() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Waits the half-second minimum so that the entry ad can load.
        settle()
        assertTrue(AdsHandler.admobProvider.entryReady)
        // Seven idle seconds let the splash show the entry ad and start the main screen.
        idle(7)
        assertFalse(AdsHandler.admobProvider.entryReady)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test fun drawerCarriesBanner() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(1)
        // The drawer's tv_vr container holds an Admob banner as its first child.
        val banner = main.findViewById<LinearLayout>(R.id.tv_vr).getChildAt(0) as AdView
        assertEquals("Ad", (banner.getChildAt(0) as TextView).text)
    }
}
