/*
 * Shows the quotes of one category in a horizontally paged preview with saved and share buttons.
 * onCreate takes the category name and start position from the arguments. onCreateView checks and
 * binds the views, creates the preview adapter and gets a QuotesViewModel through a lazy built
 * from an ActivityHandler. It observes the quotes loaded for catName while the view lives. The
 * pager gets its offscreen limit, page transformer, margin decoration and page change callback
 * before the button listeners are attached.
 */
package com.brasaza.allgreetingwishes.fragments

import androidx.viewbinding.ViewBindings
import app.ui.PreviewAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.wishes.misc.ViewPagerTransformer
import com.bumptech.glide.AdSettings
import com.google.android.material.card.MaterialCardView
import com.brasaza.allgreetingwishes.R
import databinding.PreviewLayoutBinding
import handlers.ActivityHandler
import misc.PageChangeCallback
import app.wishes.misc.ViewPagerMarginDecoration
import app.wishes.ui.FragmentListObserver
import app.wishes.ui.PreviewClickListener
import app.storage.viewmodel.QuotesViewModel

class QuotesPreviewFragment : Fragment() {
    lateinit var binding: PreviewLayoutBinding

    lateinit var quotesPreviewAdapter: PreviewAdapter

    var catName = ""
    var position = defaultPosition

    override fun onCreate(savedInstanceState: Bundle?) {
        val arg = arguments
        // A missing "catName" key gives ""; with no arguments at all, the safe call yields null
        // and toString produces the text "null".
        catName = arg?.getString("catName", "").toString()
        // A missing key falls back to defaultPosition, but a fragment without any arguments throws
        // a NullPointerException at the !!.
        position = arg?.getInt("position", defaultPosition)!!

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.fragment_quotes_preview, container, false)
        // The first view missing from the layout is reported by its resource name
        val missingView = { id: Int ->
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        val adContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ad_container)
            ?: throw missingView(R.id.ad_container)
        ViewBindings.findChildViewById<ImageView>(view, R.id.btn_save_img) ?: throw missingView(R.id.btn_save_img)
        val btnSaved = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.btn_saved)
            ?: throw missingView(R.id.btn_saved)
        val btnShare = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.btn_share)
            ?: throw missingView(R.id.btn_share)
        ViewBindings.findChildViewById<ImageView>(view, R.id.btn_share_img) ?: throw missingView(R.id.btn_share_img)
        val prgBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.prg_bar)
            ?: throw missingView(R.id.prg_bar)
        val vpQuotesPreview = ViewBindings.findChildViewById<ViewPager2>(view, R.id.vp_quotes_preview)
            ?: throw missingView(R.id.vp_quotes_preview)
        // The layout root must be a ScrollView, otherwise this cast throws a ClassCastException.
        binding = PreviewLayoutBinding(view as ScrollView, adContainer, btnSaved, btnShare, prgBar, vpQuotesPreview, 2)
        // In the next statement the lazy's value is read straight away, so its initializer runs at
        // once. The result is cast to QuotesViewModel, which throws if the handler returns another
        // type.
        quotesPreviewAdapter = PreviewAdapter(2)
        (lazy(ActivityHandler(this, 7)).value as QuotesViewModel)
            .loadQuotes(catName)
            .observe(viewLifecycleOwner, FragmentListObserver(this, 1))
        with(binding.vpQuotesPreview) {
            // Keeps one page on each side of the current one created and laid out.
            setOffscreenPageLimit(1)
            // getDimension returns pixels, so 20px of the next item plus a 16px margin give a
            // transformer offset of 36px.
            val previewNextItem =
                resources.getDimension(R.dimen.viewpager_next_item_visible) + resources.getDimension(
                    R.dimen.viewpager_current_item_horizontal_margin
                )
            setPageTransformer(ViewPagerTransformer(previewNextItem))
            addItemDecoration(
                ViewPagerMarginDecoration(requireContext())
            )
            // Every page change is reported to a callback built from AdSettings.swipeInterval and
            // a handler for the host activity.
            registerOnPageChangeCallback(PageChangeCallback(AdSettings.swipeInterval, ActivityHandler(requireActivity(), 8)))
        }
        with(binding.btnSaved){
            // Both buttons use PreviewClickListener with this fragment and are told apart only by
            // the second argument.
            setOnClickListener(PreviewClickListener(this@QuotesPreviewFragment, 0))
        }
        with(binding.btnShare){
            setOnClickListener(PreviewClickListener(this@QuotesPreviewFragment, 1))
        }

        return binding.root
    }

    companion object{
        const val defaultPosition = 0
    }

}
