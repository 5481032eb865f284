/*
 * Tests for search, opened from the search item in home's toolbar. Typing a query without
 * submitting it must filter all three home lists together, case-insensitively and in their
 * original order. A "not found" view shows only when nothing matches. Tapping a result opens that
 * wish's category, with its title and four content tabs.
 */
package com.brasaza.allgreetingwishes.search

import android.view.View
import android.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.brasaza.allgreetingwishes.MainActivity
import com.brasaza.allgreetingwishes.R
import com.brasaza.allgreetingwishes.fragments.destination
import com.brasaza.allgreetingwishes.fragments.startHome
import com.brasaza.allgreetingwishes.fragments.tabTitles
import com.brasaza.allgreetingwishes.fragments.tapRow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.idle
import testing.shownTexts

@RunWith(RobolectricTestRunner::class)
class SearchFragmentTest {
    /** Opens search the way a user does: the search item of home's toolbar. */
    private fun openSearch(): MainActivity = startHome().also {
        // performIdentifierAction runs the menu item's action as a tap on it would.
        it.findViewById<Toolbar>(R.id.included_tool_bar).menu.performIdentifierAction(R.id.search, 0)
        idle(1)
        assertEquals(R.id.searchFragment, destination(it))
    }

    private fun MainActivity.type(q: String): List<String> {
        // submit is false, so the list must update from the text change alone, with no search
        // submitted.
        findViewById<SearchView>(R.id.searchView).setQuery(q, false)
        idle(1)
        return shownTexts(findViewById<RecyclerView>(R.id.rvSearch))
    }

    @Test fun searchFromHomeFiltersAndOpensTheTappedWish() {
        val a = openSearch()
        assertEquals(listOf("Wedding"), a.type("wed"))
        tapRow(a.findViewById(R.id.rvSearch), "Wedding")
        assertEquals(R.id.categoryFragment, destination(a))
        assertEquals("Wedding", a.supportActionBar!!.title)
        assertEquals(listOf("Gifs", "Cards", "Frames", "Quotes"), tabTitles(a.findViewById(R.id.category_tab)))
    }

    @Test fun filteringSpansAllListsIgnoresCaseAndSaysNotFound() {
        val a = openSearch()
        val notFound = a.findViewById<View>(R.id.tv_search_not_found)
        // The query "R" matches, ignoring case, every name containing r: Good Morning, Christmas,
        // New Year, Birthday, Anniversary. It leaves out Good Night, Diwali, Holi and Wedding, and
        // keeps the home, festival and occasion order.
        assertEquals(listOf("Good Morning", "Christmas", "New Year", "Birthday", "Anniversary"), a.type("R"))
        assertEquals(View.GONE, notFound.visibility)
        // A query with no match empties the list and shows the not-found view; the next query that
        // matches hides it again.
        assertEquals(emptyList<String>(), a.type("xyz"))
        assertEquals(View.VISIBLE, notFound.visibility)
        assertEquals(listOf("Holi"), a.type("hol"))
        assertEquals(View.GONE, notFound.visibility)
    }
}
