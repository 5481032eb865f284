/*
 * Runs as a function value, both for the list observer and for card taps. The fragment supplies
 * the adapter, the binding views and the category id it works on.
 */
package app.wishes.ui

import android.os.Bundle
import android.view.View
import ads.AdsHandler
import androidx.navigation.fragment.findNavController
import app.wishes.misc.BundleNavigationCallback
import app.wishes.misc.Resource
import com.brasaza.allgreetingwishes.R
import com.brasaza.allgreetingwishes.fragments.CardFragment
import com.bumptech.glide.AdSettings

/**
 * The cards tab's callbacks: kind 0 fills the list from a loaded Resource, kind 1 opens the tapped card's
 * preview.
 */
class WishClickListener(private val fragment: CardFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 0) {
            val resource = value as Resource<*>
            // Only the status whose ordinal is 0 fills the list; any other status leaves the list
            // and the progress bar unchanged.
            if (resource.status.ordinal == 0) {
                (resource.data as List<*>?)?.let { list ->
                    fragment.cardAdapter.items.clear()
                    // Clearing and then adding replaces the items in place and drops nulls, so the
                    // adapter keeps its own list object.
                    fragment.cardAdapter.items.addAll(list.filterNotNull())
                    // The whole list is redrawn, because no item-level changes are tracked.
                    fragment.cardAdapter.notifyDataSetChanged()
                    fragment.binding.progressBar.visibility = View.GONE
                    if (AdSettings.adsEnabled) AdsHandler.showBanner(fragment.requireActivity(), fragment.binding.adContainer)
                }
            }
        } else {
            val bundle = Bundle()
            bundle.putString("catName", fragment.categoryId)
            // value must be the tapped card's position as an Int, and the preview opens at that
            // card.
            bundle.putInt("position", value as Int)
            val callback = BundleNavigationCallback(fragment.findNavController(), R.id.action_categoryFragment_to_cardPreviewFragment, bundle, 0)
            // With ads off, the callback runs at once as if an ad had finished, so navigation
            // happens either way.
            if (AdSettings.adsEnabled) AdsHandler.showInterstitial(fragment.requireActivity(), callback) else callback.onAdFinished("", false)
        }
    }
}
