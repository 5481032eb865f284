/*
 * Handles every text change, and each submit through the same method. It refills the adapter's
 * pool from the fragment's results, keeps the entries whose searchText contains the text ignoring
 * case, redraws, and toggles the not-found label. A null query counts as empty, which every name
 * contains, so clearing the query shows all, and "BIRTH" matches "Birthday".
 */
package searchlist

import android.view.View
import android.widget.SearchView
import com.brasaza.allgreetingwishes.search.SearchFragment
import com.brasaza.allgreetingwishes.search.SearchModel
import search.SearchAdapter

// Filters the wish names by the typed text (ignoring case) and says "not found" when none match.
class SearchQueryListener(private val fragment: SearchFragment, private val state: SearchAdapter) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?) = onQueryTextChange(query)

    override fun onQueryTextChange(newText: String?): Boolean {
        state.wishes.clear()
        fragment.results.mapTo(state.wishes) { it as SearchModel }
        state.filtered.clear()
        state.wishes.filterTo(state.filtered) { it.searchText.orEmpty().contains(newText.orEmpty(), true) }
        state.notifyDataSetChanged()
        fragment.binding.tvSearchNotFound.visibility = if (state.filtered.isEmpty()) View.VISIBLE else View.GONE
        return true
    }
}
