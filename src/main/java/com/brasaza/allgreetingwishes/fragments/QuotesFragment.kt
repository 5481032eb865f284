/*
 * Lists the quotes of the currently selected category in a RecyclerView. onCreateView verifies the
 * required views and builds the binding. It reads the category key from SelectedCategory, creates
 * the content adapter and asks a fragment-scoped QuotesViewModel for that key's quotes. The result
 * is observed for as long as the view exists.
 */
package com.brasaza.allgreetingwishes.fragments

import androidx.viewbinding.ViewBindings
import app.ui.ContentAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.brasaza.allgreetingwishes.R
import databinding.ListFragmentBinding
import app.handlers.UiCallback
import app.wishes.ui.FragmentListObserver
import app.storage.viewmodel.QuotesViewModel

class QuotesFragment : Fragment() {
    lateinit var binding: ListFragmentBinding
    var quoteKey =""
    lateinit var quotesAdapter: ContentAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.fragment_quotes, container, false)
        // The first view missing from the layout is reported by its resource name
        val missingView = { id: Int ->
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        val adContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ad_container)
            ?: throw missingView(R.id.ad_container)
        val prgBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.prg_bar)
            ?: throw missingView(R.id.prg_bar)
        val rvQuotes = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_quotes)
            ?: throw missingView(R.id.rv_quotes)
        // The layout root must be a ConstraintLayout, otherwise this cast throws.
        binding = ListFragmentBinding(view as ConstraintLayout, adContainer, prgBar, rvQuotes, 1)
        // The key is read again each time the view is created, so whatever SelectedCategory holds
        // at that moment decides which quotes load.
        quoteKey = SelectedCategory.name.toString()
        quotesAdapter = ContentAdapter(2, UiCallback(this, 13))
        quotesAdapter.setActivity(requireActivity())
        // A provider scoped to the fragment keeps the view model alive across view recreation for
        // this fragment only. loadQuotes is still called again on every onCreateView, and the
        // observer is removed when the view is destroyed.
        ViewModelProvider(this).get(QuotesViewModel::class.java)
            .loadQuotes(quoteKey)
            .observe(viewLifecycleOwner, FragmentListObserver(this, 0))
        return binding.root
    }

    companion object{
        const val defaultTabIndex = 0
    }
}
