/*
 * Runs one of three click actions, chosen by action, with items and dialog cast to the types that
 * action needs. Action 0 deletes the file shown at the saved-item pager's current page. It removes
 * the path from filePaths, refills and reattaches the adapter, deletes the file, pops back when no
 * files remain and always dismisses the dialog. Action 1 opens the category screen for a search
 * result, going through the ad handler when ads are enabled. Any other action passes its arguments
 * to o8_2.a.
 */
package app.saved.ui

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.brasaza.allgreetingwishes.R
import com.brasaza.allgreetingwishes.savedItems.SavedPreviewFragment
import com.brasaza.allgreetingwishes.search.SearchFragment
import com.brasaza.allgreetingwishes.search.SearchModel
import com.bumptech.glide.AdSettings
import com.inmobi.media.c8_2
import com.inmobi.media.o8_2
import app.wishes.misc.BundleNavigationCallback
import ads.AdsHandler
import search.SearchAdapter
import java.io.File

class PreviewDialogListener(val action: Int, val items: Any, val dialog: Any) : View.OnClickListener {

    override fun onClick(view: View?) {

        when (action) {
            0 -> {
                val items = items as SavedPreviewFragment
                val dialog = dialog as AlertDialog
                val position = items.binding.vpSavedItems.currentItem
                val array = items.filePaths
                // A page index at or past the list's end deletes nothing, but the dialog is still
                // dismissed.
                if (position < array.size) {
                    val path = array[position]
                    array.remove(path)
                    // The list is changed before the adapter copies it, so the adapter holds only
                    // the remaining paths.
                    items.savedPreviewAdapter.items.clear()
                    items.savedPreviewAdapter.items.addAll(array)
                    items.savedPreviewAdapter.notifyDataSetChanged()
                    items.binding.vpSavedItems.adapter = items.savedPreviewAdapter
                    val file = File(path)
                    // The path stays out of the list whatever delete() returns.
                    file.delete()

                    if (array.size == 0) {
                        // When the last file is removed, the preview screen leaves by popping the
                        // back stack.
                        items.findNavController().popBackStack()
                    }
                }
                dialog.dismiss()
            }
            1 -> {
                val adapter = items as SearchAdapter
                val model = dialog as SearchModel
                // The adapter's clickListener must be the SearchFragment; any other type throws
                // ClassCastException.
                val fragment = adapter.clickListener as SearchFragment
                if (model.searchText == model.searchText) {
                    val bundle = Bundle()
                    bundle.putString("categoryName", model.greetingType)
                    bundle.putString("catName", model.searchText)
                    val nav = fragment.findNavController()
                    val activity = fragment.requireActivity()
                    // With ads enabled the callback goes to showInterstitial; otherwise it runs at
                    // once with an empty string and false.
                    val b = BundleNavigationCallback(nav, R.id.action_searchFragment_to_categoryFragment, bundle, 0)
                    if (AdSettings.adsEnabled) {
                        AdsHandler.showInterstitial(activity, b)
                    } else {
                        b.onAdFinished("", false)
                    }
                }
            }

            else -> {
                // Here items must be an o8_2 and dialog a c8_2, and the clicked view is passed
                // along.
                o8_2.a((items as o8_2), (dialog as c8_2), view)
            }
        }

    }
}
