/*
 * Shows one category as four tabs (gifs, cards, frames and quotes) in a pager and puts the
 * category name in the action bar. The name comes from the arguments in onCreate and is published
 * to SelectedCategory.name for CardFragment. The tab pages and titles are attached only when that
 * name is present. The page-change callback is registered either way, even when the pager has no
 * adapter.
 */
package com.brasaza.allgreetingwishes.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.handlers.AdCallback
import app.ui.ViewPagerAdapter
import com.bumptech.glide.AdSettings
import com.google.android.material.tabs.TabLayoutMediator
import com.brasaza.allgreetingwishes.R
import com.brasaza.allgreetingwishes.databinding.FragmentCategoryBinding
import misc.PageChangeCallback
import ui.TabConfigurator

class CategoryFragment : Fragment() {
    var catName: String? = null
    lateinit var binding: FragmentCategoryBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        catName = arguments?.getString("catName")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = layoutInflater.inflate(R.layout.fragment_category, container, false)

        binding = FragmentCategoryBinding.bind(view)

        // The titles follow the same order as fragmentList, so each tab label matches the page at
        // its index.
        val tabTitles = listOf(
            "Gifs", "Cards","Frames","Quotes"
        )
        // This must run before the pager adapter is set, because CardFragment reads SelectedCategory.name when its
        // view is created.
        catName?.let { SelectedCategory.name = it }
        if (catName != null) {

            val fragmentList: List<Fragment> = listOf(
                GifFragment(),
                CardFragment(),
                FrameFragment(),
                QuotesFragment()
            )
            binding.vpCategoryTab.adapter = ViewPagerAdapter(fragmentList, this, 0)
            val tabLayoutMediator = TabLayoutMediator(
                binding.categoryTab,
                binding.vpCategoryTab, TabConfigurator(0,tabTitles)
            )
            // attach() links the tab strip to the pager. Without it the tabs would neither follow
            // swipes nor switch pages when tapped.
            tabLayoutMediator.attach()
        }

        binding.vpCategoryTab.let {
            val callback = PageChangeCallback(
                AdSettings.swipeInterval,
                AdCallback(requireActivity(), 8)
            )
            it.registerOnPageChangeCallback(callback)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast and both !! operators require the host to be an AppCompatActivity with a
        // support action bar; otherwise this line throws. A null catName leaves the title empty.
        val actionBar = (activity as AppCompatActivity?)!!.supportActionBar!!
        actionBar.title = catName
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        private const val initialTab = 0
    }

}
