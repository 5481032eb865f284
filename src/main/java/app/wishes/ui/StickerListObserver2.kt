/*
 * Observer that fills the sticker dialog when a list of sticker entries arrives. It replaces the
 * shared sticker adapter's items with the new list and attaches that adapter to the dialog's list.
 * It then hides the progress bar and may show a banner ad in the dialog's ad container.
 */
package app.wishes.ui

import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.brasaza.allgreetingwishes.fragments.FramePreviewFragment
import com.bumptech.glide.AdSettings
import stickers.StickerDialogBinding
import ads.AdsHandler

class StickerListObserver2(private val fragment: FramePreviewFragment, private val stickerBinding: StickerDialogBinding) : Observer<List<String?>> {
    override fun onChanged(items: List<String?>) {
        // An empty list changes nothing here, so the progress bar stays visible until a non-empty
        // list arrives.
        if (items.isNotEmpty()) {

            fragment.stickerAdapter.apply {
                // Clearing before adding makes each emission replace the list instead of extending
                // it.
                this.items.clear()
                this.items.addAll(items)
                notifyDataSetChanged()
            }

            stickerBinding.rvSticker.adapter = fragment.stickerAdapter
            stickerBinding.prgBar.visibility = View.GONE

            val adContainerView: LinearLayout = stickerBinding.adContainer
            val activity: FragmentActivity = fragment.requireActivity()
            // The banner is requested on every non-empty emission, but only while
            // AdSettings.adsEnabled is true.
            if (AdSettings.adsEnabled) {
                AdsHandler.showBanner(activity, adContainerView)
            }
        }
    }
}
