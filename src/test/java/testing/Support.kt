/*
 * Helpers shared by the Robolectric tests. idle advances the paused main looper, optionally after
 * a real sleep for background threads. waitFor repeats that in short real-time steps until a
 * condition holds or time runs out. shownTexts collects the visible, non-empty texts of a view
 * tree depth-first. ServerRule starts a local HTTP server before each test and stops it
 * afterwards.
 */
package testing

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** Runs the replacement server of stubs/ on the port the string resources name, with the sample answers. */
class ServerRule : ExternalResource() {
    private lateinit var http: com.sun.net.httpserver.HttpServer
    /**
     * before runs ahead of each test, so every test gets its own server on this fixed port.
     */
    override fun before() { http = server.AppServer.start(8765, File("stubs/sample/server")) }
    /**
     * stop(0) closes the server without waiting for exchanges that are still open.
     */
    override fun after() = http.stop(0)
}

/** Lets the main looper run for [seconds] of simulated time; [realMillis] first gives background threads time. */
fun idle(seconds: Long = 0, realMillis: Long = 0) {
    // Background threads run on wall-clock time, which idleFor does not advance, so a real sleep
    // gives them a chance to post their results first.
    if (realMillis > 0) Thread.sleep(realMillis)
    // This moves the simulated clock forward and runs the main-thread tasks that fall due; with 0
    // seconds, it runs only tasks that are already due.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
}

/** The texts a user sees under [v], in layout order. */
fun shownTexts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
    // isShown is false when the view or any parent is not visible, so text in hidden tabs or gone
    // views is left out.
    if (v is TextView && v.isShown && v.text.isNotEmpty()) out += v.text.toString()
    // Children are visited depth-first in index order, so a parent's own text comes before its
    // children's texts.
    if (v is ViewGroup) for (i in 0 until v.childCount) shownTexts(v.getChildAt(i), out)
    return out
}

/** Runs the main looper until [done] holds (background loads finish at their own pace), for 10 s at the most. */
fun waitFor(seconds: Int = 10, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000L
    // Each round sleeps 50 ms of real time and runs the due main-thread tasks, so the default 10 s
    // allows about 200 rounds. A timeout does not throw; the caller's next assertion fails
    // instead.
    while (!done() && System.currentTimeMillis() < end) idle(0, realMillis = 50)
    // A final idle runs whatever the last finished background work posted to the main thread.
    idle()
}
