/*
 * Shows the saved files from the Collection folder as swipeable pages, opening at the page given
 * by the "position" argument. onCreate must read that argument first, because onCreateView uses it
 * for the delayed scroll. The view setup lists the folder, loads the paths into both filePaths and
 * the PreviewAdapter items, sets a transformer and margin decoration so the neighbouring pages
 * show at the sides, and shows an ad when there is at least one file. The share and delete buttons
 * each get a PreviewActionListener built with this fragment and an action code.
 */
package com.brasaza.allgreetingwishes.savedItems

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.wishes.misc.PageChangeListener
import app.wishes.misc.ViewPagerMarginDecoration
import app.wishes.misc.ViewPagerTransformer
import app.wishes.view.ScrollToPageRunnable
import com.brasaza.allgreetingwishes.R
import com.brasaza.allgreetingwishes.databinding.FragmentSavedPreviewBinding
import com.bumptech.glide.AdSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.PreviewAdapter
import ads.AdsHandler
import app.saved.ui.PreviewActionListener
import java.io.File

class SavedPreviewFragment : Fragment() {
    companion object {
        /**
         * This is the starting page index, and it stays in effect only until onCreate replaces it
         * with the argument.
         */
        const val DEFAULT_POSITION = 0
    }
    lateinit var savedPreviewAdapter: PreviewAdapter
    var position: Int = DEFAULT_POSITION
    /**
     * After onCreateView, this holds the same paths, in the same order, as the adapter's items.
     */
    val filePaths: ArrayList<String> = ArrayList()
    lateinit var binding: FragmentSavedPreviewBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments bundle the !! throws, while a bundle without the key gives 0 from
        // getInt.
        position = arguments?.getInt("position")!!
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSavedPreviewBinding.inflate(layoutInflater, container, false)
        savedPreviewAdapter = PreviewAdapter(3)
        val files = ArrayList<String>()
        val directory = File("${requireContext().getExternalFilesDir(null)}/Collection")
        if (directory.exists()) {
            for (file in directory.listFiles()!!) {
                files.add(file.path)
            }
        }
        // Cleared first so that a view made again lists each file once.
        filePaths.clear()
        filePaths.addAll(ArrayList(files))
        // The adapter's items are replaced rather than appended to, so they match filePaths
        // exactly.
        savedPreviewAdapter.items.clear()
        savedPreviewAdapter.items.addAll(filePaths)
        savedPreviewAdapter.notifyDataSetChanged()
        binding.vpSavedItems.adapter = savedPreviewAdapter
        // The jump to position is posted to the pager's queue and runs 100 ms later, after this
        // method has returned the view.
        binding.vpSavedItems.postDelayed(ScrollToPageRunnable(binding.vpSavedItems, position, 5), 100)
        binding.vpSavedItems.registerOnPageChangeCallback(
            PageChangeListener()
        )
        // Let the neighbouring pages peek in at the sides
        binding.vpSavedItems.run {
            val fragmentContext = requireContext()
            // One page is kept on each side of the current page, so the peeking neighbours are
            // already built.
            offscreenPageLimit = 1
            val nextItemVisiblePx = resources.getDimension(R.dimen.viewpager_next_item_visible)
            // The shift adds the margin to the visible peek, so a 16 px margin and a 24 px peek
            // give 40 px.
            val pageTranslationX =
                resources.getDimension(R.dimen.viewpager_current_item_horizontal_margin) + nextItemVisiblePx
            setPageTransformer(ViewPagerTransformer(pageTranslationX))
            addItemDecoration(ViewPagerMarginDecoration(fragmentContext))
        }
        // Unlike the saved list, which needs two files, a single file is enough to show an ad
        // here.
        if (filePaths.size >= 1){
            binding.run {
                val activity = requireActivity()
                val adContainer = savedPreviewAd
                if (AdSettings.adsEnabled) {
                    if (Build.VERSION.SDK_INT >= 30) {
                        val adPresenter = AdsHandler.adPresenter
                        if (adPresenter != null) {
                            CoroutineScope(Dispatchers.Main).launch {
                                adPresenter.show(activity, adContainer)
                            }
                        }
                    } else {
                        AdsHandler.loadAd(activity, adContainer)
                    }
                }
            }
        }
        // Both buttons share one listener class, and the integer tells it which action to run: 0
        // for share and 1 for delete.
        binding.btnShare.setOnClickListener(PreviewActionListener(this, 0))
        binding.btnDelete.setOnClickListener(PreviewActionListener(this, 1))
        return binding.root
    }
}
