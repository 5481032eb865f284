/*
 * Tests for the Saved screen, which lists the files in the app's Collection folder. Each test
 * copies sample card images into that folder, builds the main activity, and reaches Saved through
 * the drawer menu the way a user does. The tests check the list and a preview opened at the tapped
 * item, that share sends that file, and that delete asks first. They also check that deleting the
 * last file returns to Saved with a message, that a preview restored from the back stack does not
 * list files twice, and that an empty folder shows the message and a toast.
 */
package com.brasaza.allgreetingwishes.savedItems

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.brasaza.allgreetingwishes.MainActivity
import com.brasaza.allgreetingwishes.R
import com.brasaza.allgreetingwishes.fragments.collection
import com.brasaza.allgreetingwishes.fragments.destination
import com.brasaza.allgreetingwishes.fragments.freshFileProviderRoots
import com.brasaza.allgreetingwishes.fragments.sharedFile
import com.brasaza.allgreetingwishes.fragments.tap
import com.bumptech.glide.AdSettings
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf
import testing.idle
import testing.waitFor
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SavedTest {
    /** Puts [count] sample cards into Collection, then opens Saved from the drawer as a user does. */
    private fun openSaved(count: Int): MainActivity {
        // The Collection folder sits under the app's external files directory, as given by the
        // test application context.
        val dir = File(ApplicationProvider.getApplicationContext<android.content.Context>().getExternalFilesDir(null), "Collection")
        // The files are named 1.png, 2.png and so on. copyTo without overwrite throws if a file of
        // that name already exists, and a count of 0 copies nothing because 1..0 is empty.
        for (i in 1..count) File("stubs/sample/storage/Birthday/cards/card$i.png").copyTo(File(dir, "$i.png"))
        freshFileProviderRoots()
        // Ads are turned off before the activity is built so the setting applies from its first
        // screen.
        AdSettings.adsEnabled = false
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(1)
        main.savedFromDrawer()
        return main
    }

    private fun MainActivity.savedFromDrawer() {
        findViewById<DrawerLayout>(R.id.drawer).open()
        idle(1)
        // single requires exactly one drawer menu child that is a TextView reading "Saved items";
        // none or several fail the test.
        findViewById<ViewGroup>(R.id.drawer_menu).children.single { (it as? TextView)?.text == "Saved items" }.performClick()
        idle(1)
        // Asserting here means every caller, including the back-stack test, checks that the drawer
        // navigation landed on Saved.
        assertEquals(R.id.savedFragment, destination(this))
    }

    private fun MainActivity.pager() = findViewById<ViewPager2>(R.id.vp_saved_items)

    /**
     * This clicks delete, then clicks the given button in the dialog that delete opened. It idles
     * after each click so the dialog is shown and the answer takes effect before the caller checks
     * anything.
     */
    private fun MainActivity.deleteAnswering(button: Int) {
        findViewById<View>(R.id.btn_delete).performClick()
        idle(1)
        ShadowDialog.getLatestDialog().findViewById<View>(button).performClick()
        idle(1)
    }

    @Test fun savedListsCollectionAndTapOpensPreviewWhoseShareSendsThatFile() {
        val main = openSaved(2)
        val list = main.findViewById<RecyclerView>(R.id.rv_saved)
        assertEquals(2, list.adapter!!.itemCount)
        // With files present, the message view stays hidden.
        assertEquals(View.GONE, main.findViewById<View>(R.id.msg).visibility)
        tap(list, 1)
        assertEquals(R.id.savedPreviewFragment, destination(main))
        assertEquals(1, main.pager().currentItem)
        main.findViewById<View>(R.id.btn_share).performClick()
        waitFor { shadowOf(main).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
        // The shared bytes are compared with the collection's second entry, the same index as the
        // tapped row.
        assertArrayEquals(main.collection()[1].readBytes(), main.sharedFile().readBytes())
    }

    @Test fun deleteAsksFirstCancelKeepsOkDeletesAndDeletingLastGoesBack() {
        val main = openSaved(2)
        tap(main.findViewById(R.id.rv_saved), 1)
        // The shown file is kept so the test can check that this particular file is removed, not
        // only that the count drops.
        val shown = main.collection()[1]
        main.deleteAnswering(R.id.btn_cancel)
        // Cancel must close the dialog and leave both files in place.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(2, main.collection().size)

        main.deleteAnswering(R.id.btn_ok)
        assertFalse(shown.exists())
        assertEquals(1, main.collection().size)
        assertEquals(R.id.savedPreviewFragment, destination(main))
        // After one delete, the preview stays open and its pager shrinks to the single remaining
        // file.
        assertEquals(1, main.pager().adapter!!.itemCount)

        main.deleteAnswering(R.id.btn_ok)
        assertEquals(emptyList<File>(), main.collection())
        // Deleting the last file leaves nothing to preview, so the app must go back to Saved and
        // show the message.
        assertEquals(R.id.savedFragment, destination(main))
        assertEquals(View.VISIBLE, main.findViewById<TextView>(R.id.msg).visibility)
    }

    @Test fun previewShownAgainFromTheBackStackHasEachFileOnce() {
        val main = openSaved(2)
        // While the preview is open, Saved is opened again from the drawer. Pressing back must
        // then return to the preview, and that preview must still hold 2 items, not 4.
        tap(main.findViewById(R.id.rv_saved), 1)
        main.savedFromDrawer()
        main.onBackPressed()
        idle(1)
        assertEquals(R.id.savedPreviewFragment, destination(main))
        assertEquals(2, main.pager().adapter!!.itemCount)
    }

    @Test fun emptyCollectionShowsMessage() {
        val main = openSaved(0)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.msg).visibility)
        // Besides the visible message, an empty folder also raises this toast.
        assertEquals("no file found", ShadowToast.getTextOfLatestToast())
    }
}
