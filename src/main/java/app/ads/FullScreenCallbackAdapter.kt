/*
 * Routes Google Mobile Ads full-screen events to one of several adapter objects, choosing the cast
 * and the listener by the integer type fixed at construction. Type 0 changes AppOpenManager state
 * directly instead of calling a listener. Types 1 to 5 map to FullScreenAdapter,
 * ImpressionAdapter, BannerAdapter, NativeAdapter and RewardAdapter, and VideoAdapter is reached
 * through else or type 6. If the type does not match the target's class, the first event that
 * casts it throws ClassCastException. Branches written for type 0 skip the superclass call; every
 * other branch makes that call before notifying the listener.
 */
package app.ads

import banner.BannerAdapter
import banner.NativeAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.sm.smadlib.networks.AppOpenManager
import fullscreen.FullScreenAdapter
import fullscreen.ImpressionAdapter
import reward.RewardAdapter
import reward.VideoAdapter

// [type] tells which kind of object [target] is and so whose listener receives the event.
class FullScreenCallbackAdapter(val target: Any, val type: Int) : FullScreenContentCallback() {

    /**
     * Type 0 only sets isShowingAd; onAdDismissedFullScreenContent clears it later.
     */
    override fun onAdShowedFullScreenContent() {
        when(type) {
            0 -> (target as AppOpenManager).isShowingAd = true
            1 -> {
                super.onAdShowedFullScreenContent()
                (target as FullScreenAdapter).listener.onAdOpened()
            }
            2 -> {
                super.onAdShowedFullScreenContent()
                (target as ImpressionAdapter).listener.onAdOpened()
            }
            3 -> {
                super.onAdShowedFullScreenContent()
                (target as BannerAdapter).listener.onAdOpened()
            }
            4 -> {
                super.onAdShowedFullScreenContent()
                (target as NativeAdapter).listener.onAdOpened()
            }
            5 -> {
                super.onAdShowedFullScreenContent()
                (target as RewardAdapter).listener.onAdOpened()
            }
            else -> {
                super.onAdShowedFullScreenContent()
                (target as VideoAdapter).listener.onAdOpened()
            }
        }
    }

    /**
     * For type 0 a show failure changes nothing, so isShowingAd keeps its value. Every other type
     * passes the SDK error code and the error's string form to its listener.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        when(type) {
            0 -> { }
            1 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                (target as FullScreenAdapter).listener.onAdFailedToShow(adError.code, adError.toString())
            }
            2 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                (target as ImpressionAdapter).listener.onAdFailedToShow(adError.code, adError.toString())
            }
            3 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                (target as BannerAdapter).listener.onAdFailedToShow(adError.code, adError.toString())
            }
            4 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                (target as NativeAdapter).listener.onAdFailedToShow(adError.code, adError.toString())
            }
            5 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                (target as RewardAdapter).listener.onAdFailedToShow(adError.code, adError.toString())
            }
            else -> {
                super.onAdFailedToShowFullScreenContent(adError)
                (target as VideoAdapter).listener.onAdFailedToShow(adError.code, adError.toString())
            }
        }
    }

    /**
     * Clicks are forwarded only for types 3 to 6, and here VideoAdapter is matched by 6 alone. The
     * show, failure and dismissal handlers instead send every type above 5 to VideoAdapter. Any
     * other type reaches only the superclass.
     */
    override fun onAdClicked() {
        when(type) {
            3 -> {
                super.onAdClicked()
                (target as BannerAdapter).listener.onAdClicked()
            }
            4 -> {
                super.onAdClicked()
                (target as NativeAdapter).listener.onAdClicked()
            }
            5 -> {
                super.onAdClicked()
                (target as RewardAdapter).listener.onAdClicked()
            }
            6 -> {
                super.onAdClicked()
                (target as VideoAdapter).listener.onAdClicked()
            }
            else -> super.onAdClicked()
        }
    }

    override fun onAdDismissedFullScreenContent() {
        when(type) {
            // Type 0 discards the dismissed app-open ad, clears isShowingAd and then calls
            // fetchAd.
            0 -> {
                (target as AppOpenManager).appOpenAd = null
                // The as cast on the line above smart-casts target, so no second cast is needed.
                target.isShowingAd = false
                target.fetchAd()
            }
            1 -> {
                super.onAdDismissedFullScreenContent()
                (target as FullScreenAdapter).listener.onAdClosed()
            }
            2 -> {
                super.onAdDismissedFullScreenContent()
                (target as ImpressionAdapter).listener.onAdClosed()
            }
            3 -> {
                super.onAdDismissedFullScreenContent()
                (target as BannerAdapter).listener.onAdClosed()
            }
            4 -> {
                super.onAdDismissedFullScreenContent()
                (target as NativeAdapter).listener.onAdClosed()
            }
            5 -> {
                super.onAdDismissedFullScreenContent()
                (target as RewardAdapter).listener.onAdClosed()
            }
            else -> {
                super.onAdDismissedFullScreenContent()
                (target as VideoAdapter).listener.onAdClosed()
            }
        }
    }

    /**
     * Impressions are forwarded for types 1 to 6; type 0 and larger values reach only the
     * superclass.
     */
    override fun onAdImpression() {
        when(type) {
            1 -> {
                super.onAdImpression()
                (target as FullScreenAdapter).listener.onAdImpression()
            }
            2 -> {
                super.onAdImpression()
                (target as ImpressionAdapter).listener.onAdImpression()
            }
            3 -> {
                super.onAdImpression()
                (target as BannerAdapter).listener.onAdImpression()
            }
            4 -> {
                super.onAdImpression()
                (target as NativeAdapter).listener.onAdImpression()
            }
            5 -> {
                super.onAdImpression()
                (target as RewardAdapter).listener.onAdImpression()
            }
            6 -> {
                super.onAdImpression()
                (target as VideoAdapter).listener.onAdImpression()
            }
            else -> super.onAdImpression()
        }
    }
}
