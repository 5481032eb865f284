package ads

import android.app.Activity
import android.view.ViewGroup

// Class responsible for loading and inflating alternate ad view
class AdsAltViewLoader(
    private val adManager: FestivalWishViewHolder,  // Ad manager for handling ads
    private val activity: Activity,  // Activity associated with the ad
    private val container: ViewGroup  // Container to hold the inflated view
) {

    // Function to load and inflate the alternate ad view
    suspend fun load() {
        // Existing views in the container stay when no alternate view is returned; they are
        // replaced only on success.
        adManager.inflateAltView(
            activity,
        )?.let {
            container.removeAllViews()  // Remove any existing views in the container
            container.addView(it)  // Add the inflated ad view to the container
        }
    }
}
