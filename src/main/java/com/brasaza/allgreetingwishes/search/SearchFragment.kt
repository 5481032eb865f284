/*
 * Builds the search screen: it inflates the layout, checks each required child view and wraps them
 * in a binding, then connects a SearchAdapter to the SearchView. Typed queries go through
 * SearchQueryListener to that adapter, which reports clicks and results back to this fragment
 * through the two listener interfaces it implements. Search results held in the activity-scoped
 * OccasionViewModel are watched by three ResultObserver instances for as long as the fragment's
 * view exists.
 */
package com.brasaza.allgreetingwishes.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SearchView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.brasaza.allgreetingwishes.R
import com.brasaza.allgreetingwishes.databinding.FragmentSearchBinding
import listeners.QueryFocusListener
import search.SearchAdapter
import searchlist.ResultObserver
import searchlist.SearchQueryListener
import searchlist.SearchResultListener
import searchlist.WishClickListener
import app.storage.viewmodel.OccasionViewModel

class SearchFragment : Fragment(), WishClickListener, SearchResultListener {
    /**
     * Assigned only in onCreateView once all four child views are found, so reading it before then
     * throws.
     */
    lateinit var binding : FragmentSearchBinding
    /**
     * Scoped to the host activity, so the same OccasionViewModel instance is shared with other
     * fragments in that activity.
     */
    private val viewModel : OccasionViewModel by activityViewModels()

    val results = ArrayList<Any>()
    companion object{
        const val INITIAL_STATE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = layoutInflater.inflate(R.layout.fragment_search, container, false)
        // Tracks the view being looked up so a missing one can be reported
        var id = R.id.rvSearch
        // Each lookup below moves id forward before it runs, so if one returns null the exception
        // names exactly that view; with rvSearch present but search_ad_container absent, the
        // message names search_ad_container.
        val rvSearch = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvSearch)
        if (rvSearch != null) {
            id = R.id.search_ad_container
            val searchAdContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.search_ad_container)
            if (searchAdContainer != null) {
                id = R.id.searchView
                val searchView = ViewBindings.findChildViewById<SearchView>(view, R.id.searchView)
                if (searchView != null) {
                    id = R.id.tv_search_not_found
                    val tvSearchNotFound = ViewBindings.findChildViewById<TextView>(view, R.id.tv_search_not_found)
                    if (tvSearchNotFound != null) {
                        binding = FragmentSearchBinding(view as ConstraintLayout, rvSearch, searchAdContainer, searchView, tvSearchNotFound, 14)
                        binding.searchView.onActionViewExpanded()

                        // If searchResults is null, no observer is added; otherwise each of the
                        // three observers receives every update and is removed with the view
                        // lifecycle.
                        viewModel.searchResults?.observe(viewLifecycleOwner, ResultObserver(this, 0))
                        viewModel.searchResults?.observe(viewLifecycleOwner, ResultObserver(this, 1))
                        viewModel.searchResults?.observe(viewLifecycleOwner, ResultObserver(this, 2))

                        // The adapter starts with empty wish and filtered lists, and the same
                        // instance is handed to SearchQueryListener so query text reaches it.
                        val wishResultsHandler = SearchAdapter()
                        wishResultsHandler.clickListener = this
                        wishResultsHandler.resultListener = this
                        wishResultsHandler.wishes = ArrayList()
                        wishResultsHandler.filtered = ArrayList()
                        binding.rvSearch.adapter = wishResultsHandler
                        binding.searchView.setOnQueryTextListener(SearchQueryListener(this,wishResultsHandler))
                        binding.searchView.setOnQueryTextFocusChangeListener(QueryFocusListener(this, 2))
                        return binding.root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
