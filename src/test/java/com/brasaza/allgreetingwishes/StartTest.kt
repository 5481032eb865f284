/*
 * Runs the real start sequence. SplashActivity is set up and its banner container is checked;
 * after the wait the splash must finish and must have started MainActivity. That intent is then
 * used to build MainActivity, and once the home list has rows the tab titles are checked. The
 * println lines only report what is shown.
 */
package com.brasaza.allgreetingwishes

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.brasaza.allgreetingwishes.splash.SplashActivity
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.ServerRule
import testing.idle
import testing.shownTexts
import testing.waitFor

/** The start as a user sees it: splash with its banner, then after 7 s the home tabs filled from the sample home data. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["start.sandbox"]) // an own sandbox: the ads flag and AdsHandler start as in a new process
class StartTest {
    @get:Rule val server = ServerRule()

    @Test fun splashLeadsToHomeTabsFilledFromHomeData() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle(1)
        // After one idle step the splash is still up, holding a single banner view in its ad
        // container.
        assertTrue(!splash.isFinishing)
        val banner = splash.findViewById<LinearLayout>(R.id.splash_ad_container)
        println("splash banner: ${banner.getChildAt(0)?.javaClass?.simpleName}")
        assertEquals(1, banner.childCount)
        idle(7)
        // Polls until the splash finishes instead of assuming the idle step was enough.
        waitFor { splash.isFinishing }
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)

        // MainActivity is built from the very intent the splash started, so it gets whatever
        // extras the splash put in.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // The tabs are read only once the home adapter has at least one row.
        waitFor { main.findViewById<RecyclerView>(R.id.rv_home).adapter?.itemCount ?: 0 > 0 }
        val toolbar = main.findViewById<MaterialToolbar>(R.id.included_tool_bar)
        val tabs = main.findViewById<TabLayout>(R.id.home_tab)
        val titles = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        val rows = main.findViewById<RecyclerView>(R.id.rv_home)
        println("toolbar: ${toolbar.title} | visible: ${toolbar.visibility == View.VISIBLE}")
        println("tabs: $titles")
        println("first rows: ${shownTexts(rows).take(6)}")
        // Tab order is fixed: Daily, Festival, Occasion.
        assertEquals(listOf("Daily Wishes", "Festival Wishes", "Occasion Wishes"), titles)
        assertTrue(rows.adapter!!.itemCount > 0)
    }
}
