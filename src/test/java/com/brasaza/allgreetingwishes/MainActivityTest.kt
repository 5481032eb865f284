/*
 * Drives MainActivity under Robolectric from the home screen. The drawer is opened by a synthetic
 * edge swipe, its rows are found by their shown text, and started intents, dialogs and the
 * navigation destination are read back through shadows. Review state lives in static fields on
 * AppClass, so one test swaps in a fake ReviewManager whose task it completes by hand, and
 * tearDown clears both fields afterwards.
 */
package com.brasaza.allgreetingwishes

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import com.brasaza.allgreetingwishes.fragments.destination
import com.brasaza.allgreetingwishes.fragments.startHome
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.idle
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Clears the static review fields so a fake manager or a nulled info from one test never
     * reaches the next.
     */
    @After fun tearDown() { AppClass.reviewManager = null; AppClass.reviewInfo = null }

    /**
     * Picks the first touchable TextView in the drawer menu with exactly this text; a missing row
     * throws NoSuchElementException.
     */
    private fun MainActivity.drawerRow(text: String) =
        findViewById<View>(R.id.drawer_menu).let { m -> m.touchables.first { (it as? TextView)?.text == text } }

    /** Lets the drawer's slide run, frame by frame. */
    private fun DrawerLayout.settle() = repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); computeScroll() }

    /** Opens the drawer as a user does on home: a swipe from the left edge. */
    private fun MainActivity.openDrawer(): DrawerLayout = findViewById<DrawerLayout>(R.id.drawer).apply {
        // Four events share one down time and come 20 ms apart. Action codes 0, 2, 2, 1 are DOWN,
        // MOVE, MOVE, UP, running from x = 2 at the left edge to x = 300 at a fixed y of 200.
        val t = SystemClock.uptimeMillis()
        for ((i, x) in listOf(2f, 60f, 200f, 300f).withIndex())
            dispatchTouchEvent(MotionEvent.obtain(t, t + 20L * i, if (i == 0) 0 else if (i == 3) 1 else 2, x, 200f, 0))
        settle()
        assertTrue(isOpen)
    }

    @Test fun drawerSharesRatesAndShowsPrivacyPolicy() {
        val a = startHome()
        a.openDrawer()
        a.drawerRow("Share app").performClick()
        val chooser = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        // The share text is three lines, each ending in a newline: "Download", the app name, then
        // the store page link for this package.
        assertEquals("Download\n${a.getString(R.string.app_name)}\nhttps://play.google.com/store/apps/details?id=${a.packageName}\n",
            send.getStringExtra(Intent.EXTRA_TEXT))
        a.drawerRow("Rate us").performClick()
        val rate = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals("market://details?id=${a.packageName}", rate.dataString)
        a.drawerRow("Privacy policy").performClick()
        assertEquals(a.getString(R.string.pp_url), shadowOf(a).nextStartedActivity.dataString)
        // The Close row shuts the drawer. Back while the drawer is open must also just close it,
        // with no exit dialog afterwards.
        a.drawerRow("Close").performClick()
        val drawer = a.findViewById<DrawerLayout>(R.id.drawer).apply { settle() }
        assertFalse(drawer.isOpen)
        a.openDrawer()
        a.onBackPressed()
        drawer.settle()
        assertFalse(drawer.isOpen)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test fun drawerSavedItemsOpensSavedAndBackOrUpReturnsHome() {
        val a = startHome()
        // The same round trip runs twice, leaving Saved once by back and once by the toolbar's
        // only ImageButton, the up arrow.
        for (back in listOf({ a.onBackPressed() }, { a.findViewById<View>(R.id.included_tool_bar).touchables.single { it is ImageButton }.performClick() })) {
            val drawer = a.openDrawer()
            a.drawerRow("Saved items").performClick()
            drawer.settle()
            assertEquals(R.id.savedFragment, destination(a))
            assertFalse(drawer.isOpen)
            back()
            idle(1)
            assertEquals(R.id.hostFragment, destination(a))
        }
        assertNull(ShadowDialog.getLatestDialog())
        assertFalse(a.isFinishing)
    }

    @Test fun backOnHomeAsksToExitAndExitWaitsForTheReview() {
        val a = startHome()
        // A ReviewInfo is already loaded when home has started.
        assertNotNull(AppClass.reviewInfo)
        val flow = TaskCompletionSource<Void>()
        var launched = 0
        // The fake counts launches and hands back a task that is completed by hand, which decides
        // when the review flow ends.
        AppClass.reviewManager = object : ReviewManager() {
            override fun launchReviewFlow(activity: android.app.Activity, info: ReviewInfo): Task<Void> { launched++; return flow.task }
        }
        a.onBackPressed()
        var dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.btn_cancel).performClick()
        assertFalse(dialog.isShowing)
        assertFalse(a.isFinishing)

        a.onBackPressed()
        dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.btn_exit).performClick()
        idle(1)
        // Exit launches the review exactly once, and the activity keeps running until that task
        // gets a result.
        assertEquals(1, launched)
        assertFalse(a.isFinishing)
        flow.setResult(null)
        idle(1)
        assertTrue(a.isFinishing)
    }

    @Test fun exitWithoutReviewInfoFinishesAtOnce() {
        val a = startHome()
        // Without a ReviewInfo, Exit finishes the activity right away, with no idle step in
        // between.
        AppClass.reviewInfo = null
        a.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_exit).performClick()
        assertTrue(a.isFinishing)
    }

    @Test fun notificationPermissionIsAskedOnApi33Up() {
        // Only POST_NOTIFICATIONS is requested when home starts.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(startHome()).lastRequestedPermission.requestedPermissions.single())
    }
}
