/*
 * Shows the GIFs of one category in a horizontally paged preview with share and saved buttons.
 * onCreate reads the category name and start position from the fragment arguments. onCreateView
 * then inflates the layout and checks that each required child view exists before it builds the
 * binding. It loads content from a path built from the category name and observes the result for
 * the lifetime of the view. Finally it sets up the pager and attaches the button listeners.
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
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.wishes.misc.ObserverAdapter
import app.wishes.misc.ViewModelFactory
import app.wishes.misc.ViewPagerTransformer
import com.bumptech.glide.AdSettings
import com.google.android.material.card.MaterialCardView
import com.brasaza.allgreetingwishes.R
import databinding.PreviewLayoutBinding
import handlers.ActivityHandler
import app.handlers.UiCallback
import misc.PageChangeCallback
import app.wishes.misc.ViewPagerMarginDecoration
import app.wishes.ui.GifActionListener
import app.storage.viewmodel.CategoryViewModel
import repository.StorageRepository

/**
 * catName and position are filled in onCreate, which runs before onCreateView, and onCreateView
 * builds its load path from catName.
 */
class GifPreviewFragment : Fragment() {
    lateinit var binding: PreviewLayoutBinding

    lateinit var gifPreviewAdapter: PreviewAdapter

    var catName = ""
    /**
     * Stays 0 when the arguments carry no "position" entry.
     */
    var position = defaultPosition
    val gifList: MutableList<Any> = ArrayList()
    /**
     * Empty until onCreateView sets it to "/" + catName + "/gif", so a catName of "Birthday" gives
     * "/Birthday/gif".
     */
    var gifPath = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        val arg = arguments
        // A missing "catName" key gives the default ""; if there are no arguments at all, the safe
        // call yields null and toString turns it into the text "null".
        catName = arg?.getString("catName", "").toString()
        // A missing key falls back to defaultPosition, but a fragment created without any
        // arguments throws a NullPointerException here because of the !!.
        position = arg?.getInt("position", defaultPosition)!!

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.fragment_gif_preview, container, false)
        // The first view missing from the layout is reported by its resource name
        val missingView = { id: Int ->
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        // Each lookup searches the inflated tree for the id, and a null result throws with the
        // resource name, so the binding is never built with a missing view.
        val adContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ad_container)
            ?: throw missingView(R.id.ad_container)
        // The two image views are only checked for presence and are not kept.
        ViewBindings.findChildViewById<ImageView>(view, R.id.btn_save_img) ?: throw missingView(R.id.btn_save_img)
        val btnSaved = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.btn_saved)
            ?: throw missingView(R.id.btn_saved)
        val btnShare = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.btn_share)
            ?: throw missingView(R.id.btn_share)
        ViewBindings.findChildViewById<ImageView>(view, R.id.btn_share_img) ?: throw missingView(R.id.btn_share_img)
        val prgBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.prg_bar)
            ?: throw missingView(R.id.prg_bar)
        val vpGifPreview = ViewBindings.findChildViewById<ViewPager2>(view, R.id.vp_gif_preview)
            ?: throw missingView(R.id.vp_gif_preview)
        // The layout root must be a ScrollView, otherwise this cast throws a ClassCastException.
        binding = PreviewLayoutBinding(view as ScrollView, adContainer, btnSaved, btnShare, prgBar, vpGifPreview, 1)
        println("getPosition${position}")
        gifPreviewAdapter = PreviewAdapter(1)
        gifPath = "/${catName}/gif"
        val models = StorageRepository()
        // Scoping the provider to the activity means other fragments of the same activity that ask
        // for CategoryViewModel get the same instance, and the factory is used only when that
        // instance is first created.
        val viewModel = ViewModelProvider(
            requireActivity(),
            ViewModelFactory(models, 1)
        ).get(CategoryViewModel::class.java)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, and
        // each new view registers its own observer.
        viewModel.loadCategory(gifPath)
            .observe(viewLifecycleOwner, ObserverAdapter(8, UiCallback(this, 11)))
        with(binding.vpQuotesPreview) {
            // Keeps one page on each side of the current one created and laid out.
            setOffscreenPageLimit(1)
            // getDimension returns pixels, so a visible part of 20px and a margin of 16px give a
            // transformer offset of 36px.
            val previewNextItem =
                resources.getDimension(R.dimen.viewpager_next_item_visible) + resources.getDimension(
                    R.dimen.viewpager_current_item_horizontal_margin
                )
            setPageTransformer(ViewPagerTransformer(previewNextItem))
            addItemDecoration(
                ViewPagerMarginDecoration(requireContext())
            )
            registerOnPageChangeCallback(PageChangeCallback(AdSettings.swipeInterval, ActivityHandler(requireActivity(), 8)))
        }
        with(binding.btnShare) {
            // Both buttons use the same listener class and are told apart only by the second
            // argument.
            setOnClickListener(GifActionListener(this@GifPreviewFragment, 0))
        }
        with(binding.btnSaved){
            setOnClickListener(GifActionListener(this@GifPreviewFragment, 1))

        }
        return binding.root
    }

    companion object{
        const val defaultPosition = 0
    }

}
