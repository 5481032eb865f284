/*
 * Robolectric tests for the Gifs tab of a category screen. The first test reads the file names the
 * list shows, taps the second row, and checks that the preview pager holds the whole folder and is
 * opened at that gif. The second test presses share and then save on the preview. It compares what
 * was sent and what was stored, byte for byte, with the sample gif read from disk. storage.root is
 * cleared before each test because system properties are JVM-wide and would otherwise carry over
 * from another test.
 */
package com.brasaza.allgreetingwishes.fragments

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.brasaza.allgreetingwishes.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.waitFor
import java.io.File

@RunWith(RobolectricTestRunner::class)
class GifsTest {
    /**
     * These are the reference bytes for the second sample gif, read relative to the working
     * directory. The share and save checks compare whole contents against them, not just file
     * names.
     */
    private val gif2 = File("stubs/sample/storage/Good Morning/gif/gif2.gif").readBytes()

    @Before fun storage() { System.clearProperty("storage.root") }

    @Test fun gifsTabListsFolderAndTapOpensPreviewOfSameFolderAtThatGif() {
        val main = openCategory("Gifs")
        val list = main.findViewById<RecyclerView>(R.id.rv_gif)
        assertEquals(listOf("gif1.gif", "gif2.gif"), names(list))
        // The lambda holds once the preview's pager exists and has an adapter, so the assertions
        // below only run on a built preview.
        tap(list, 1) { main.findViewById<ViewPager2>(R.id.vp_gif_preview)?.adapter != null }
        assertEquals(R.id.gifPreviewFragment, destination(main))
        val pager = main.findViewById<ViewPager2>(R.id.vp_gif_preview)
        // Two pages with currentItem 1 means the preview got the whole folder and opened it at the
        // tapped index, not a pager holding just that one gif.
        assertEquals(2, pager.adapter!!.itemCount)
        assertEquals(1, pager.currentItem)
    }

    @Test fun previewShareSendsTheGifAndSaveCopiesItToCollectionThenOpensSaved() {
        val main = openCategory("Gifs")
        tap(main.findViewById(R.id.rv_gif), 1) { main.findViewById<ViewPager2>(R.id.vp_gif_preview)?.adapter != null }
        main.findViewById<View>(R.id.btn_share).performClick()
        // This polls the looper until a chooser intent has been started, rather than idling for a
        // fixed time, before the shared file is read.
        waitFor { shadowOf(main).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
        assertArrayEquals(gif2, main.sharedFile().readBytes())

        main.findViewById<View>(R.id.btn_saved).performClick()
        // The condition holds only once the collection has a gif of the full sample length, so a
        // copy that is still partly written does not pass.
        waitFor { main.collection().any { it.extension == "gif" && it.length() == gif2.size.toLong() } }
        assertEquals(R.id.savedFragment, destination(main))
        // single throws if more than one gif is in the collection, so this also checks that save
        // stored exactly one copy.
        assertArrayEquals(gif2, main.collection().single { it.extension == "gif" }.readBytes())
    }
}
