/*
 * Shows one category's cards as a single-column list. When its view is created, it reads the
 * category from SelectedCategory.name and builds a storage path from it. It then asks a
 * fragment-scoped CategoryViewModel to load that path and observes the result while the view
 * lives. SelectedCategory.name must be set before this view is created, because nothing else in
 * this class supplies the category.
 */
package com.brasaza.allgreetingwishes.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.storage.viewmodel.CategoryViewModel
import app.ui.ContentAdapter
import app.wishes.misc.ObserverAdapter
import app.wishes.misc.ViewModelFactory
import app.wishes.ui.WishClickListener
import com.brasaza.allgreetingwishes.R
import com.brasaza.allgreetingwishes.databinding.FragmentCardBinding
import repository.StorageRepository

class CardFragment : Fragment() {

    var categoryId: String = ""
    lateinit var binding: FragmentCardBinding
    private var cardsPath: String = ""
    lateinit var cardAdapter: ContentAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = layoutInflater.inflate(
            R.layout.fragment_card,
            container,
            false
        )
        binding = FragmentCardBinding.bind(view)
        findNavController()

        // categoryId comes from SelectedCategory.name, which CategoryFragment sets from its catName before it
        // builds the tab pages. It is read on each view creation, so it follows the latest value
        // written there.
        categoryId = SelectedCategory.name.toString()
        // A span count of 1 makes the grid lay items out as one vertical column.
        val gridLayoutManager = GridLayoutManager(requireContext(), 1)
        val clickListener = WishClickListener(this, 1)
        cardAdapter = ContentAdapter(0, clickListener)

        cardAdapter.setActivity(requireActivity())

        binding.rvCards.apply {
            layoutManager = gridLayoutManager
            adapter = cardAdapter
        }
        // For example, a categoryId of Birthday gives the path /Birthday/cards.
        cardsPath = "/$categoryId/cards"

        val cardRepository = StorageRepository()
        // The provider is keyed to this fragment, so the view model outlives view re-creation but
        // is a separate instance from the one CardPreviewFragment gets by asking the activity. The
        // factory only runs when no instance exists yet.
        val cardViewModel =
            ViewModelProvider(this, ViewModelFactory(cardRepository, 1))[CategoryViewModel::class.java]

        val contentType = 0
        val category = cardViewModel.loadCategory(cardsPath)
        val cardClickListener = WishClickListener(this, contentType)

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so each
        // new view of this fragment adds only its own observer.
        category.observe(
            viewLifecycleOwner,
            ObserverAdapter(1, cardClickListener)
        )


        return binding.root
    }

}
