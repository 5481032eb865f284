/*
 * Runs the ad providers under Robolectric against a local test server, with coldStart resetting
 * the ad state before each test and endAds tearing it down after. Tests set each SDK's noFill
 * switch to make a network fail. They use settle to wait on a condition and idle to let scheduled
 * loads, shows and dismissals run. answers() returns a recorder that keeps pairs of network name
 * and success flag in call order, and tests compare those pairs at the end.
 */
package app.ads

import ads.AdsHandler
import ads.InterstitialCallback
import ads.answers
import ads.app
import ads.coldStart
import ads.endAds
import ads.host
import ads.preloaded
import ads.prefs
import ads.settle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.sdk.AppLovinSdk
import com.brasaza.allgreetingwishes.MainActivity
import com.brasaza.allgreetingwishes.splash.SplashActivity
import com.google.android.gms.ads.MobileAds
import com.facebook.ads.AudienceNetworkAds
import com.sm.smadlib.networks.AppOpenManager
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.AppServer
import testing.ServerRule
import testing.idle
import java.text.SimpleDateFormat
import java.util.Date

/** Each network's own load/show rules and the in-house and app-open parts, driven through the app's classes. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["ads.sandbox"]) // the sandbox of AdsHandlerTest
class ProvidersTest {
    /**
     * Starts the test server for each test; AppServer.received records the requests it gets.
     */
    @get:Rule val server = ServerRule()
    @Before fun start() = coldStart()
    @After fun end() = endAds()

    @Test fun tappedInhouseBannerOpensMarketAndPostsClickEvent() {
        AdsHandler.fetchAdConfig(app)
        settle { prefs().contains("inhouse") }
        // With all three networks failing, the banner can only come from the in-house entry stored
        // from the config.
        MobileAds.noFill = true; AppLovinSdk.noFill = true; AudienceNetworkAds.noFill = true
        val act = host()
        val box = LinearLayout(act)
        AdsHandler.showBanner(act, box)
        settle { box.childCount > 0 }
        box.getChildAt(0).performClick()
        // The click must open the market page of the advertised package.
        assertEquals("market://details?id=com.example.photoframes", shadowOf(app).nextStartedActivity.dataString)
        settle { AppServer.received.any { it.startsWith("POST /event") } }
        // The event body carries today's date as day-month-year, so the expected string is built
        // when the test runs.
        val day = SimpleDateFormat("dd-MM-yyyy").format(Date())
        assertTrue(AppServer.received.toString(), AppServer.received.contains("""POST /event {"frompkg":"${app.packageName}",""" +
                """"topkg":"com.example.photoframes","date":"$day","country":"in"}"""))
    }

    @Test fun admobFullAdWaitsItsOwnIntervalAfterShowing() {
        val act = preloaded()
        val admob = AdsHandler.admobProvider
        // The stored value is this network's interval between full ads; 60 keeps the ad gated
        // right after a show.
        prefs().edit().putLong("admob", 60).commit()
        val (got, cb) = answers()
        val gated = InterstitialCallback(cb, AdsHandler.adsQueue, 0)
        assertTrue(admob.isAdReady(act))
        admob.showAd(act, gated)
        idle(1)
        assertTrue(admob.fullReady && !admob.isAdReady(act)) // reloaded, but shown less than 60 s ago
        // A second show inside the interval fails, which gives the false in the recorded answers.
        admob.showAd(act, gated)
        // Dropping the interval to zero makes the already reloaded ad ready again without another
        // load.
        prefs().edit().putLong("admob", 0).commit()
        assertTrue(admob.isAdReady(act))
        assertEquals(listOf("Admob" to true, "Admob" to false), got)
    }

    @Test fun otherNetworksShowWithoutDialogAndLoadTheNext() {
        // With the first network empty, the interstitial goes to the next network and shows it
        // without a dialog.
        MobileAds.noFill = true
        val act = preloaded()
        val (got, cb) = answers()
        AdsHandler.showInterstitial(act, cb)
        assertNull(ShadowDialog.getLatestDialog())
        idle(1)
        assertTrue(AdsHandler.applovinProvider.isAdReady(act))
        AppLovinSdk.noFill = true
        // Restarting with the second network also empty moves the next show on to the Fb provider.
        coldStart()
        preloaded(act)
        AdsHandler.showInterstitial(act, cb)
        idle(1)
        assertTrue(AdsHandler.fanProvider.isAdReady(act))
        assertEquals(listOf("Applovin" to true, "Fb" to true), got)
    }

    @Test fun splashEndsThroughFbEntryAdWhenEarlierNetworksDoNotFill() {
        MobileAds.noFill = true; AppLovinSdk.noFill = true
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        settle()
        val entry = AdsHandler.fanProvider.loadedAd!!
        assertTrue(entry.isAdLoaded)
        // idle(7) lets the splash show its entry ad and then hand over to the main screen.
        idle(7)
        assertFalse(entry.isAdLoaded) // used up by showing
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test fun inhouseAdWithoutMrectImageGivesNoBanner() {
        // The only in-house entry has an empty mrect list, so there is no image for the medium
        // banner and the load returns null.
        prefs().edit().putString("inhouse", """[{"pkg":"com.example.photoframes","mrect":[]}]""").commit()
        assertNull(kotlinx.coroutines.runBlocking { AdsHandler.inHouseProvider.loadMediumBanner(host()) })
    }

    @Test fun applovinLetsALoadingAdFinishAndAnswersTheCallerWhenDisplayFails() {
        val act = host()
        val applovin = AdsHandler.applovinProvider
        // Readiness must turn on when the running load ends, and the same ad object must be kept
        // rather than a new load started.
        applovin.preloadFullAd(act)
        val loading = applovin.interstitialAd
        assertFalse(applovin.isFullAdReady(act))
        idle(1)
        assertTrue(applovin.isFullAdReady(act))
        assertSame(loading, applovin.interstitialAd)
        val (got, cb) = answers()
        applovin.callback = cb
        // The listener is driven directly with a display failure; the caller must get a false
        // answer and the stored callback must be cleared.
        MaxInterstitialListener(applovin, act, 1).onAdDisplayFailed(MaxAd { "unit" }, object : MaxError {
            override fun getCode() = -23
            override fun getMessage() = "display failed"
        })
        assertEquals(listOf("Applovin" to false), got)
        assertNull(applovin.callback)
    }

    @Test fun fbSplashAdWhoseShowThrowsAnswersTheSplash() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val fan = AdsHandler.fanProvider
        // This ad reports itself loaded but throws on show, so the splash path must catch the
        // failure and answer false.
        fan.loadedAd = object : com.facebook.ads.InterstitialAd(app, "entry") {
            override fun isAdLoaded() = true
            override fun show(): Boolean = throw IllegalStateException("show failed")
        }
        val (got, cb) = answers()
        fan.showSplashInterstitial(splash, InterstitialCallback(cb, AdsHandler.adsQueue, 0))
        assertEquals(listOf("Fb" to false), got)
        assertNull(fan.splashCallback)
    }

    @Test fun appOpenAdShowsOnReturnToApp() {
        val manager = AppOpenManager(app)
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        idle(1)
        val loaded = manager.appOpenAd!!
        val other = Robolectric.buildActivity(AppCompatActivity::class.java).setup() // a second screen while in the app
        idle(1)
        // Opening a second screen inside the app must neither show nor replace the loaded ad.
        assertSame(loaded, manager.appOpenAd)
        // Stopping both screens puts the app in the background; starting one again counts as a
        // return to the app, which shows the ad.
        other.pause().stop()
        screen.pause().stop()
        screen.start()
        idle(1)
        assertNotSame(loaded, manager.appOpenAd) // shown, dismissed and the next one loaded
        assertFalse(manager.isShowingAd)
    }
}
