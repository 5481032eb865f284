/*
 * Rebuilds the search results for one greeting type whenever a home model arrives. The kind picks
 * the label and the list, entries already carrying that label are removed, and one SearchModel per
 * name is appended.
 */
package searchlist

import androidx.lifecycle.Observer
import com.brasaza.allgreetingwishes.models.HomeModel
import com.brasaza.allgreetingwishes.search.SearchFragment
import com.brasaza.allgreetingwishes.search.SearchModel

// Puts one home list's wish names into the search screen's results: kind 0 daily, 1 festival, 2 occasion.
class ResultObserver(private val fragment: SearchFragment, private val kind: Int) : Observer<HomeModel?> {
    override fun onChanged(value: HomeModel?) {
        // Kind must be 0 to 2, because any other value throws at this lookup.
        val type = listOf("Daily Wishes", "Festival Wishes", "Occasion Wishes")[kind]
        val names = when (kind) {
            0 -> value?.DailyWishes?.map { it.name }
            1 -> value?.FestivalWishes?.map { it.name }
            else -> value?.OccasionWishes?.map { it.name }
        }
        // Removing first makes a repeated update replace entries rather than duplicate them, and a
        // null model or list leaves the type empty.
        fragment.results.removeAll { (it as SearchModel).greetingType == type }
        names?.mapTo(fragment.results) { SearchModel(it, type) }
    }
}
