/*
 * Shows the daily wishes list in a RecyclerView fed by the activity-scoped OccasionViewModel. A
 * fresh adapter is built each time the view is created. The view model's liveData is observed
 * through a UiCallback bound to this fragment for as long as the view lives.
 */
package com.brasaza.allgreetingwishes.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.storage.viewmodel.OccasionViewModel
import app.handlers.UiCallback
import app.ui.WishesAdapter
import app.wishes.misc.ObserverAdapter
import app.wishes.ui.WishesListener
import com.brasaza.allgreetingwishes.R
import com.brasaza.allgreetingwishes.databinding.FragmentHomeBinding

class DailyWishesFragment : Fragment() {
    lateinit var binding: FragmentHomeBinding
    lateinit var homeAdapter: WishesAdapter
    /**
     * activityViewModels returns the same OccasionViewModel to every fragment of this activity
     * that requests it, FestivalWishesFragment included.
     */
    private val viewModel by activityViewModels<OccasionViewModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = layoutInflater.inflate(R.layout.fragment_home, container, false)
        binding = FragmentHomeBinding.bind(view)
        homeAdapter = WishesAdapter(
            1,
            WishesListener(4, this, Bundle())
        )
        homeAdapter.setActivity(requireActivity())
        binding.rvHome.adapter = homeAdapter
        // When liveData is still null at view creation, nothing is observed, and this view does
        // not pick up a later assignment. With viewLifecycleOwner, the observer is removed when
        // the view is destroyed.
        if (viewModel.liveData != null) viewModel.liveData!!.observe(
            viewLifecycleOwner,
            ObserverAdapter(3, UiCallback(this, 8))
        )
        return binding.root
    }

    companion object {
        private const val defaultValue = 0
    }

}
