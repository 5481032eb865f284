/*
 * Fills a list screen when its observed data changes, and kind picks the screen: kind 0 treats
 * owner as a QuotesFragment with a RecyclerView, and any other kind treats it as a
 * QuotesPreviewFragment with a pager. Each branch replaces the adapter's items with the emitted
 * list, redraws it, puts the adapter on the view, hides the progress bar and then sets up an ad in
 * adContainer. The preview branch also posts a delayed scroll to the fragment's saved position and
 * registers a page callback. Owner and kind must agree, or the casts in onChanged throw
 * ClassCastException.
 */
package app.wishes.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.wishes.misc.PageChangeListener
import app.wishes.view.ScrollToPageRunnable
import com.brasaza.allgreetingwishes.fragments.QuotesFragment
import com.brasaza.allgreetingwishes.fragments.QuotesPreviewFragment
import ads.AdsHandler
import com.bumptech.glide.AdSettings

class FragmentListObserver(private val owner: Fragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val fragment: QuotesFragment = owner as QuotesFragment

                // A null value fails this cast with NullPointerException, and a non-list value
                // fails with ClassCastException. The element type is not checked here.
                val list: List<String> = value as List<String>
                // An empty list leaves the old items and the progress bar as they were, and only
                // shows a toast.
                if (list.isNotEmpty()) {
                    fragment.quotesAdapter.items.clear()
                    fragment.quotesAdapter.items.addAll(list)
                    fragment.quotesAdapter.notifyDataSetChanged()
                    fragment.binding.recyclerView.adapter = fragment.quotesAdapter
                    fragment.binding.prgBar.visibility = View.GONE

                    val activity: FragmentActivity = fragment.requireActivity()
                    val container: LinearLayout = fragment.binding.adContainer
                    // The banner is shown only while AdSettings.adsEnabled is true.
                    if (AdSettings.adsEnabled) {
                        AdsHandler.showBanner(activity, container)
                    }
                } else {
                    Toast.makeText(fragment.requireContext(), "list is empty", Toast.LENGTH_SHORT).show()
                }

            }

            else -> {
                val fragment: QuotesPreviewFragment = owner as QuotesPreviewFragment
                val list: List<String> = value as List<String>
                // Unlike kind 0, this branch accepts an empty list: the pager is emptied and the
                // progress bar is hidden.
                fragment.quotesPreviewAdapter.items.clear()
                fragment.quotesPreviewAdapter.items.addAll(list)
                fragment.quotesPreviewAdapter.notifyDataSetChanged()
                fragment.binding.vpQuotesPreview.adapter = fragment.quotesPreviewAdapter
                fragment.binding.prgBar.visibility = View.GONE

                val pos: Int = fragment.position
                ScrollToPageRunnable(fragment.binding.vpQuotesPreview, pos, 5).also {
                    // The scroll is queued on the pager with a 100 ms delay, so it runs only after
                    // this onChanged has returned and the pager already holds the new items.
                    fragment.binding.vpQuotesPreview.postDelayed(it, 100)
                }

                fragment.binding.vpQuotesPreview.registerOnPageChangeCallback(PageChangeListener())

                val activity: FragmentActivity = fragment.requireActivity()
                val container: LinearLayout = fragment.binding.adContainer

                AdSettings.loadNativeAd(activity, container)

            }
        }
    }
}
