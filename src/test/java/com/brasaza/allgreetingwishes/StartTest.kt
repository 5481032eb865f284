package com.brasaza.allgreetingwishes

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brasaza.allgreetingwishes.splash.SplashActivity
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The start as a user sees it: splash, then after 7 s the home tabs filled from the sample home data. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var httpServer: com.sun.net.httpserver.HttpServer

    @Before fun startServer() { httpServer = server.AppServer.start(8765, File("stubs/sample/server")) }
    @After fun stopServer() = httpServer.stop(0)

    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (v is TextView && v.isShown && v.text.isNotEmpty()) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    @Test fun splashLeadsToHomeTabsFilledFromHomeData() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle(1)
        assertTrue(!splash.isFinishing)
        idle(7)
        Thread.sleep(300); idle(1)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        Thread.sleep(300); idle(1)
        val toolbar = main.findViewById<MaterialToolbar>(R.id.included_tool_bar)
        val tabs = main.findViewById<TabLayout>(R.id.home_tab)
        val titles = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        val rows = main.findViewById<RecyclerView>(R.id.rv_home)
        println("toolbar: ${toolbar.title} | visible: ${toolbar.visibility == View.VISIBLE}")
        println("tabs: $titles")
        println("first rows: ${texts(rows).take(6)}")
        assertEquals(listOf("Daily Wishes", "Festival Wishes", "Occasion Wishes"), titles)
        assertTrue(rows.adapter!!.itemCount > 0)
    }
}
