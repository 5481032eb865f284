/*
 * Refills the sticker dialog on each change of an observed sticker list. A new GalleryAdapter
 * built on StickerEditorHelper replaces fragment.stickerAdapter, takes the list, and is set on
 * rvSticker, and then the progress bar is hidden.
 */
package app.wishes.ui

import android.app.Dialog
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.AdSettings
import com.brasaza.allgreetingwishes.fragments.FramePreviewFragment
import ads.AdsHandler
import app.ui.GalleryAdapter
import stickers.StickerDialogBinding

class StickerListObserver(private val fragment: FramePreviewFragment, private val binding: StickerDialogBinding, private val dialog: Dialog) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // The cast is unchecked, so a wrong element type fails only when an item is read.
        val stickers = value as List<String>
        fragment.stickerAdapter = GalleryAdapter(StickerEditorHelper(fragment, dialog))

        // A banner is requested on every non-empty update and never on an empty one.
        if (stickers.isNotEmpty()) {
            val activity = fragment.requireActivity()
            val adContainer = binding.adContainer as LinearLayout
            if (AdSettings.adsEnabled) {
                AdsHandler.showBanner(activity, adContainer)
            }
        }

        // Clearing and then adding replaces the adapter's contents instead of appending to them.
        val stickerAdapter = fragment.stickerAdapter
        (stickerAdapter.items as ArrayList<Any?>).clear()
        (stickerAdapter.items as ArrayList<Any?>).addAll(stickers)
        stickerAdapter.notifyDataSetChanged()

        // Set the RecyclerView adapter and visibility
        (binding.rvSticker as RecyclerView).adapter = fragment.stickerAdapter
        (binding.prgBar as ProgressBar).visibility = View.INVISIBLE
    }
}
