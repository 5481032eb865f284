/*
 * Binds a saved-item row and reacts to taps on its button, registering the holder as the button's
 * click listener when the holder is created. A tap looks up the holder now laid out at this
 * adapterPosition in the SavedFragment's list. If the tapped view's id matches that holder's
 * button id, it navigates to the saved preview with the position in the bundle, going through the
 * ad handler when ads are enabled. A mismatched id or a null view only shows a short toast.
 */
package app.saved.ui

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import ads.AdsHandler
import app.ui.GalleryAdapter
import app.wishes.misc.BundleNavigationCallback
import com.brasaza.allgreetingwishes.R
import com.brasaza.allgreetingwishes.savedItems.SavedFragment
import app.saved.binding.ItemBinding
import com.bumptech.glide.AdSettings

class SavedItemHolder(val adapter: GalleryAdapter, val binding: ItemBinding) :
    RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    init {
        binding.button.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // The adapter's recyclerviewClick must be the SavedFragment; any other type throws
        // ClassCastException.
        val f = adapter.recyclerviewClick as SavedFragment
        val positon = adapterPosition
        // If no holder is laid out at this position, as while an update is pending, the tap is
        // ignored.
        val holder = f.binding.rvSaved.findViewHolderForAdapterPosition(positon) as SavedItemHolder? ?: return
        if (view != null) {
            when (view.id) {
                holder.binding.button.id -> {
                    val bundle = Bundle()
                    // The adapter position goes under the key "position"; for example, tapping the
                    // third row passes 2.
                    bundle.putInt("position", positon)
                    val nav = f.findNavController()
                    val activity = f.requireActivity()
                    val c = BundleNavigationCallback(nav, R.id.action_savedFragment_to_savedPreviewFragment, bundle, 0)
                    // Either go through the ad handler or run the navigation callback directly
                    if (AdSettings.adsEnabled) {
                        AdsHandler.showInterstitial(activity, c)
                    } else {
                        // Without ads, the callback runs at once with an empty string and false.
                        c.onAdFinished("", false)
                    }
                }
                else -> {
                    Toast.makeText(f.requireContext(), "id not match", Toast.LENGTH_SHORT).show()
                }
            }
        } else {
            Toast.makeText(f.requireContext(), "view is null", Toast.LENGTH_SHORT).show()
        }
    }
}
