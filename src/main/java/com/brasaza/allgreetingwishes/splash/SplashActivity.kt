/*
 * Shows the splash screen while ads and a remote request are started. onCreate first calls
 * setupAds, which also performs the superclass onCreate, so that call has to stay first. It then
 * binds the layout, sends an AdRequest through a request queue kept in PreferenceManagerHelper,
 * asks AdsHandler for its ad config, may show a banner, and schedules SplashEndRunnable for seven
 * seconds later.
 */
package com.brasaza.allgreetingwishes.splash

import androidx.viewbinding.ViewBindings
import adlisteners.InHouseAdListener
import ads.AdsHandler
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import callbacks.ResponseCallback
import com.android.volley.toolbox.Volley
import com.brasaza.allgreetingwishes.databinding.TwoViewBinding
import com.facebook.ads.AdSettings
import com.brasaza.allgreetingwishes.R
import prefs.PreferenceManagerHelper
import request.AdRequest

class SplashActivity : AppCompatActivity() {
    lateinit var binding: TwoViewBinding

    /**
     * Makes two full passes over the configured placements, so every placement is initialized
     * before any of them loads ads; with three placements the order is initialize 0, 1, 2, then
     * loadAds 0, 1, 2.
     */
    fun setupAds(bundle: Bundle?) {
        super.onCreate(bundle)

        run {
            val adsQueue = AdsHandler.adsQueue
            if (adsQueue != null) {
                val placements = adsQueue.config.placements
                val last = placements.size - 1
                // last is -1 for an empty list, so this guard skips the loop entirely; null
                // entries inside the list are passed over by the safe call.
                if (last >= 0) {
                    var i = 0
                    while (true) {
                        Log.d("alex", "ads loop $i")
                        placements[i]?.initialize(this@SplashActivity)
                        if (i == last) {
                            break
                        }
                        i++
                    }
                }
            }
        }
        run {
            val adsQueue = AdsHandler.adsQueue
            if (adsQueue != null) {
                val placements = adsQueue.config.placements
                val last = placements.size - 1
                if (last >= 0) {
                    var i = 0
                    while (true) {
                        Log.d("alex", "ads loop $i")
                        placements[i]?.loadAds(this@SplashActivity)
                        if (i == last) {
                            break
                        }
                        i++
                    }
                }
            }
        }

        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH")

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        this.setupAds(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_splash, null, false)
        // Tracks the view being looked up so a missing one can be reported
        var id = R.id.img
        val img = ViewBindings.findChildViewById<ImageView>(view, R.id.img)
        if (img != null) {
            id = R.id.splash_ad_container
            val splashAdContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.splash_ad_container)
            if (splashAdContainer != null) {
                binding = TwoViewBinding(view as ConstraintLayout, img, splashAdContainer, 12, 0)
                setContentView(binding.root)

                // Colors the status bar only after the content view is set, using the outer_color
                // resource.
                window.statusBarColor = ContextCompat.getColor(this, R.color.outer_color)

                val requestUrl = resources.getString(R.string.enabledisable)
                val adListener = InHouseAdListener()
                val request = AdRequest(requestUrl, ResponseCallback(adListener), ResponseCallback(adListener))
                // The queue is created once and stored in PreferenceManagerHelper, so a later pass
                // through here reuses it instead of building another.
                if (PreferenceManagerHelper.requestQueue == null) {
                    PreferenceManagerHelper.requestQueue = Volley.newRequestQueue(this)
                }
                val queue = PreferenceManagerHelper.requestQueue!!
                queue.add(request)

                AdsHandler.fetchAdConfig(this)
                val splash_ad_container = binding.f as LinearLayout
                // The banner is shown only when the global adsEnabled flag is true at this moment.
                if (com.bumptech.glide.AdSettings.adsEnabled){
                AdsHandler.showBanner(this, splash_ad_container )}
                // Posted on the main looper, SplashEndRunnable runs 7000 ms later whatever the
                // state of the ad request or config fetch.
                Handler(Looper.getMainLooper()).postDelayed(SplashEndRunnable(this, 25), 7000)
                return
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object{
        const val DEFAULT_FLAG = 0
    }
}
