/*
 * Shows the cards of one category in a swipeable pager, with share and save buttons. The category
 * name and starting position come from the fragment arguments in onCreate. onCreateView then loads
 * the category's cards path through a CategoryViewModel kept by the activity and observes it
 * through a UiCallback bound to this fragment. The pager gets a page transformer, a margin
 * decoration and a page-change callback built from AdSettings.swipeInterval.
 */
package com.brasaza.allgreetingwishes.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.handlers.AdCallback
import app.storage.viewmodel.CategoryViewModel
import app.ui.PreviewAdapter
import app.handlers.UiCallback
import app.wishes.misc.ObserverAdapter
import app.wishes.misc.ViewModelFactory
import app.wishes.misc.ViewPagerMarginDecoration
import app.wishes.misc.ViewPagerTransformer
import app.wishes.ui.PreviewClickListener
import com.brasaza.allgreetingwishes.R
import com.brasaza.allgreetingwishes.databinding.FragmentCardPreviewBinding
import com.bumptech.glide.AdSettings
import misc.PageChangeCallback
import repository.StorageRepository

class CardPreviewFragment : Fragment() {
    /**
     * Starts at 0 and is replaced in onCreate by the position argument, or by 0 when that key is
     * missing.
     */
    var position = defaultValue
    private var catName: String = ""
    lateinit var cardPreviewAdapter: PreviewAdapter
    val cards = ArrayList<Any>()
    lateinit var binding: FragmentCardPreviewBinding
    private var cardsPath: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        catName = arguments?.getString("catName", "").toString()
        // The !! throws when the fragment has no arguments Bundle at all, so this screen must be
        // opened with arguments. A missing position key alone just gives 0.
        position = arguments?.getInt("position", defaultValue)!!
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            layoutInflater.inflate(R.layout.fragment_card_preview, container, false)


        binding = FragmentCardPreviewBinding.bind(view)
        cardPreviewAdapter = PreviewAdapter(0)

        // The path has the same form as in CardFragment, so the same category name loads the same
        // cards.
        cardsPath = "/$catName/cards"
        val cardRepository = StorageRepository()
        // The view model is kept by the activity, so the factory only runs on the first request.
        // Later requests made with this activity as owner, from this or any other fragment, get
        // the same instance.
        val cardViewModel = ViewModelProvider(
          requireActivity(), ViewModelFactory(cardRepository, 1)
        )[CategoryViewModel::class.java]

        val category = cardViewModel.loadCategory(cardsPath)
        val callback = UiCallback(this, 7)


        category.observe(viewLifecycleOwner,
            ObserverAdapter(2, callback)
        )

        binding.let {
            with(it.vpCardPreview) {
                // Keeps one page on each side of the current page laid out, so the neighbouring
                // cards already exist when the user swipes toward them.
                offscreenPageLimit = 1
                val previousItemVisibleDimen =
                    resources.getDimension(R.dimen.viewpager_next_item_visible)
                val currentItemHorizontalMarginDimen =
                    resources.getDimension(R.dimen.viewpager_current_item_horizontal_margin)
                // The shift given to the transformer is the sum of both dimensions. For instance,
                // 24px visible plus a 16px margin gives 40px.
                val pageTranslationX = previousItemVisibleDimen + currentItemHorizontalMarginDimen
                setPageTransformer(ViewPagerTransformer(pageTranslationX))
                val itemDecoration = ViewPagerMarginDecoration(requireContext())
                addItemDecoration(itemDecoration)
                val callbacks = PageChangeCallback(
                    AdSettings.swipeInterval,
                   AdCallback(requireActivity(), 8)
                )
                registerOnPageChangeCallback(callbacks)
            }
        }

        binding.btnShare.setOnClickListener(PreviewClickListener(this, 1))

        binding.btnSaved.setOnClickListener(PreviewClickListener(this, 0))

        return binding.root
    }

    companion object {
        private const val defaultValue = 0
    }

}
