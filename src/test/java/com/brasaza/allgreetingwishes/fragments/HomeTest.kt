/*
 * Tests for the home screen, plus helpers that the Quotes, Saved and Search tests reuse. The
 * activity is built and one second of simulated time is run so home data is shown. Navigation is
 * checked by reading the nav host's current destination id, and rows are tapped by their visible
 * text. The tests check the tab titles and each tab's list, that a tapped wish opens its category
 * with four content tabs and back returns home, and how festivals are ordered when the
 * database.file property points at a custom JSON file.
 */
package com.brasaza.allgreetingwishes.fragments

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.brasaza.allgreetingwishes.MainActivity
import com.brasaza.allgreetingwishes.R
import com.bumptech.glide.AdSettings
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.idle
import testing.shownTexts
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/** Starts the main screen on home with the home data loaded. */
internal fun startHome(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle(1) }

/**
 * The cast fails if the nav host id holds some other fragment type, and the !! throws if no
 * destination has been reached yet.
 */
internal fun destination(a: AppCompatActivity) =
    (a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination!!.id

/** Taps the row of [rv] that shows [text]. */
internal fun tapRow(rv: RecyclerView, text: String) {
    (0 until rv.childCount).map { rv.getChildAt(it) }.first { text in shownTexts(it) }.performClick()
    // One second of simulated time lets the click's navigation settle before callers read
    // destination.
    idle(1)
}

internal fun tabTitles(tabs: TabLayout) = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @Before fun adsOff() { AdSettings.adsEnabled = false } // the lists hold the wishes alone, with no ad rows
    /**
     * database.file is JVM-wide, so clearing it after every test keeps the festivals test's
     * temporary file from feeding later tests.
     */
    @After fun tearDown() { System.clearProperty("database.file") }

    /**
     * Selecting the tab and idling lets that tab's page be created before its list is looked up by
     * id.
     */
    private fun Activity.rows(tab: Int, rv: Int): RecyclerView {
        findViewById<TabLayout>(R.id.home_tab).getTabAt(tab)!!.select()
        idle(1)
        return findViewById(rv)
    }

    @Test fun homeTabsAreFilledFromHomeData() {
        val a = startHome()
        assertEquals(listOf("Daily Wishes", "Festival Wishes", "Occasion Wishes"), tabTitles(a.findViewById(R.id.home_tab)))
        assertEquals(listOf("Good Morning", "Good Night"), shownTexts(a.rows(0, R.id.rv_home)))
        assertEquals(listOf("Christmas", "New Year", "Diwali", "Holi"), shownTexts(a.rows(1, R.id.rv_festivals)))
        assertEquals(listOf("Birthday", "Anniversary", "Wedding"), shownTexts(a.rows(2, R.id.rv_ocassion)))
        assertEquals(View.GONE, a.findViewById<View>(R.id.prg_bar).visibility)
    }

    @Test fun tappingAWishInEachTabOpensItsCategory() {
        val a = startHome()
        // Each triple is a tab index, the list id in that tab, and a wish shown in that list.
        // Pressing back after each one returns to the host, so the next tab is selected from home
        // again.
        for ((tab, rv, name) in listOf(Triple(0, R.id.rv_home, "Good Night"), Triple(1, R.id.rv_festivals, "Holi"),
                Triple(2, R.id.rv_ocassion, "Wedding"))) {
            tapRow(a.rows(tab, rv), name)
            assertEquals(R.id.categoryFragment, destination(a))
            assertEquals(name, a.supportActionBar!!.title)
            assertEquals(listOf("Gifs", "Cards", "Frames", "Quotes"), tabTitles(a.findViewById(R.id.category_tab)))
            a.onBackPressed()
            idle(1)
            assertEquals(R.id.hostFragment, destination(a))
        }
    }

    /**
     * The tall screen lets all five festival rows be laid out at once, because shownTexts only
     * sees attached children.
     */
    @Config(qualifiers = "h1000dp")
    @Test fun festivalsFromTodayComeFirstByDateThenPastOnesInSourceOrder() {
        // This formats today's date the same way as the file's dates, so one entry falls exactly
        // on today.
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        val f = File.createTempFile("home", ".json").apply { deleteOnExit() }
        // Today and the future dates come first in date order: Today, then Soon (2098-01-01), then
        // Later (2099-12-01). The past ones follow in file order, PastA (2001) before PastB
        // (2000), even though PastB is older.
        f.writeText("""{"FestivalWishes":[{"date":"2001-05-01","name":"PastA"},{"date":"2099-12-01","name":"Later"},
            {"date":"2000-01-01","name":"PastB"},{"date":"$today","name":"Today"},{"date":"2098-01-01","name":"Soon"}]}""")
        // The property is set before startHome so that the activity's load reads this file instead
        // of the bundled data.
        System.setProperty("database.file", f.path)
        assertEquals(listOf("Today", "Soon", "Later", "PastA", "PastB"), shownTexts(startHome().rows(1, R.id.rv_festivals)))
    }
}
