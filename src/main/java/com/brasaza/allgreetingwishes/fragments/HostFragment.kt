/*
 * Hosts the home screen, which is a tab strip over a ViewPager2 holding three pages: daily,
 * festival and occasion wishes. onCreate turns on the options menu, so onCreateOptionsMenu
 * inflates the search menu. Choosing the search item in onOptionsItemSelected starts navigation on
 * the main dispatcher. onCreateView checks the required views, builds the binding, and then
 * attaches the pager adapter, the tab mediator and a page change callback.
 */
package com.brasaza.allgreetingwishes.fragments

import androidx.viewbinding.ViewBindings
import app.ui.ViewPagerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.AdSettings
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.brasaza.allgreetingwishes.R
import databinding.HostBinding
import handlers.ActivityHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import misc.PageChangeCallback
import app.wishes.ui.OccasionWishesFragment
import app.wishes.ui.SearchNavigator
import ui.TabConfigurator

class HostFragment : Fragment() {
    lateinit var binding: HostBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the framework never calls onCreateOptionsMenu or onOptionsItemSelected
        // for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.fragment_host, container, false)
        // The first view missing from the layout is reported by its resource name
        val missingView = { id: Int ->
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        val homeTab = ViewBindings.findChildViewById<TabLayout>(view, R.id.home_tab)
            ?: throw missingView(R.id.home_tab)
        val vpHomeTab = ViewBindings.findChildViewById<ViewPager2>(view, R.id.vp_home_tab)
            ?: throw missingView(R.id.vp_home_tab)
        // The layout root must be a ConstraintLayout, otherwise this cast throws.
        binding = HostBinding(view as ConstraintLayout, homeTab, vpHomeTab, 1)

        // The titles are listed in the same order as the page fragments below.
        val tabs = listOf("Daily Wishes", "Festival Wishes", "Occasion Wishes")
        with(binding.vpHomeTab) {
            // New fragment instances are made each time the view is created.
            val fragms = listOf(DailyWishesFragment(), FestivalWishesFragment(), OccasionWishesFragment())
            adapter = ViewPagerAdapter(fragms, this@HostFragment, 1)
            // attach() has to come after the adapter is set, because TabLayoutMediator throws if
            // the ViewPager2 has no adapter when it attaches.
            TabLayoutMediator(binding.homeTab, this, TabConfigurator(1, tabs)).attach()
            registerOnPageChangeCallback(PageChangeCallback(AdSettings.swipeInterval, ActivityHandler(requireActivity(), 8)))
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.search -> {
                // navigate runs on the main thread inside a newly created scope.
                CoroutineScope(Dispatchers.Main).launch {
                    SearchNavigator(this@HostFragment).navigate()
                }
            }
        }
        // The search case does not return true itself, so the result is whatever the superclass
        // returns.
        return super.onOptionsItemSelected(item)
    }

    companion object{
        const val defaultTabIndex = 0
    }

}
