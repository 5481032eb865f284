/*
 * Shows the festival wishes list and, when ads are enabled, a banner. It reads from the same
 * activity-scoped OccasionViewModel as DailyWishesFragment and observes its liveData through a
 * UiCallback bound to this fragment. It then hands the adContainer view to AdsHandler.
 */
package com.brasaza.allgreetingwishes.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import ads.AdsHandler
import app.storage.viewmodel.OccasionViewModel
import app.handlers.UiCallback
import app.ui.WishesAdapter
import app.wishes.misc.ObserverAdapter
import app.wishes.ui.WishesListener
import com.brasaza.allgreetingwishes.R
import com.brasaza.allgreetingwishes.databinding.FragmentFestivalWishesBinding
import com.brasaza.allgreetingwishes.models.FestivalWishesModel
import com.bumptech.glide.AdSettings

class FestivalWishesFragment : Fragment() {
    val festivals = ArrayList<FestivalWishesModel>()
    val wishes = ArrayList<Any>()
    val images = ArrayList<Any>()
    private val viewModel by activityViewModels<OccasionViewModel>()
    lateinit var binding: FragmentFestivalWishesBinding
    lateinit var festivalAdapter: WishesAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = layoutInflater.inflate(R.layout.fragment_festival_wishes, container, false)
        binding = FragmentFestivalWishesBinding.bind(view)
        // Each new view gets its own adapter and listener, and the listener receives a new empty
        // Bundle along with this fragment.
        festivalAdapter = WishesAdapter(0,
            WishesListener(
                5, Bundle(), this
            )
        )
        festivalAdapter.setActivity(requireActivity())
        binding.rvFestivals.adapter = festivalAdapter

        // A null liveData at view creation means no observer is added for this view. Observing
        // with viewLifecycleOwner removes the observer when the view is destroyed, so re-created
        // views do not stack observers.
        if (viewModel.liveData != null) viewModel.liveData!!.observe(
            viewLifecycleOwner,
            ObserverAdapter(
                4, UiCallback(this, 9)
            )
        )


        binding.adContainer.apply {
            // The banner is requested only when AdSettings.adsEnabled is true at view creation. A later change
            // neither adds nor removes it.
            if (AdSettings.adsEnabled) {
                AdsHandler.showBanner(requireActivity(), this)
            }
        }
        return binding.root
    }

}
