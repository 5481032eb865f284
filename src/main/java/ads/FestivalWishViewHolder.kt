/*
 * Gets a banner by asking the networks in placementConfig in key order and stopping at the first
 * non-null view. show passes this holder to AdsAltViewLoader, which places the result in the
 * container.
 */
package ads

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.ads.PlacementConfig

// The banner manager: walks the networks in priority order and returns the first view that fills.
class FestivalWishViewHolder {
    /**
     * Must be set before any load, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var placementConfig: PlacementConfig

    suspend fun inflateView(activity: Activity): View? {
        // toSortedMap orders the networks by ascending key, so the lowest key is tried first; an
        // empty map gives null.
        for (network in placementConfig.placements.toSortedMap().values) {
            network.loadMediumRectangleBanner(activity)?.let { return it }
        }
        return null
    }

    suspend fun inflateAltView(activity: Activity): View? {
        // Each network tries native, then adaptive, then medium rectangle before the next network
        // is asked.
        for (network in placementConfig.placements.toSortedMap().values) {
            (network.loadNativeView(activity) ?: network.loadAdaptiveBanner(activity)
                ?: network.loadMediumRectangleBanner(activity))?.let { return it }
        }
        return null
    }

    suspend fun show(activity: Activity, container: ViewGroup) = AdsAltViewLoader(this, activity, container).load()
}
