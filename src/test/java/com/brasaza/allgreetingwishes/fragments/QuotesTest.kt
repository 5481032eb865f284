/*
 * Tests for the Quotes tab of a category. The list's items must equal the non-blank lines of the
 * sample quotes file, and a tap opens a pager preview at the same index showing that one quote.
 * Share and save from the preview must produce a non-empty image and one png in the collection,
 * with save moving on to the Saved screen. Another test checks that neither the list's nor the
 * preview's LiveData keeps observers once their screens are closed. The last test checks that a
 * quotes folder with no readable file gives a toast and no rows.
 */
package com.brasaza.allgreetingwishes.fragments

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.lifecycle.ViewModelProvider
import app.storage.viewmodel.QuotesViewModel
import app.ui.ContentAdapter
import com.brasaza.allgreetingwishes.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testing.idle
import testing.shownTexts
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class QuotesTest {
    /**
     * This gives each test a fresh directory that is deleted afterwards; the empty-folder test
     * uses it as the storage root.
     */
    @get:Rule val tmp = TemporaryFolder()
    /**
     * Blank lines are dropped, so the expected items and their indexes only line up if the list
     * skips blank lines too.
     */
    private val quotes = File("stubs/sample/storage/Good Morning/quotes/quotes.txt").readLines().filter { it.isNotBlank() }

    /**
     * storage.root is JVM-wide and the last test sets it, so it is cleared after every test.
     */
    @After fun storage() { System.clearProperty("storage.root") }

    /**
     * ViewPager2's first child is its inner RecyclerView, and the holder at currentItem is the
     * page on screen. The !! fails if that page has not been laid out.
     */
    private fun page(pager: ViewPager2) =
        (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView

    @Test fun quotesTabListsLinesOfQuotesFileAndTapOpensPreviewAtThatQuote() {
        val main = openCategory("Quotes")
        val list = main.findViewById<RecyclerView>(R.id.rv_quotes)
        assertEquals(quotes, (list.adapter as ContentAdapter).items)
        // Only the first shown text is compared, because rows that are not attached give no text
        // to shownTexts.
        assertEquals(quotes[0], shownTexts(list)[0])
        tap(list, 2)
        assertEquals(R.id.quotesPreviewFragment, destination(main))
        val pager = main.findViewById<ViewPager2>(R.id.vp_quotes_preview)
        // Tapping index 2 must leave the pager at 2, with that page showing quotes[2] and no other
        // text.
        assertEquals(2, pager.currentItem)
        assertEquals(listOf(quotes[2]), shownTexts(page(pager)))
    }

    @Test fun previewShareSendsQuoteCardImageAndSaveWritesItToCollectionThenOpensSaved() {
        val main = openCategory("Quotes")
        tap(main.findViewById(R.id.rv_quotes), 1)
        main.findViewById<View>(R.id.btn_share).performClick()
        idle(1)
        // The shared file is a rendered image, so its bytes cannot be matched against the quote
        // text; the test only requires that it is not empty.
        assertTrue(main.sharedFile().length() > 0)
        // Share must leave the preview open, whereas save, below, moves on to Saved.
        assertEquals(R.id.quotesPreviewFragment, destination(main))

        main.findViewById<View>(R.id.btn_saved).performClick()
        idle(1)
        // The collection must hold exactly one file, and it must be a png.
        assertEquals(listOf("png"), main.collection().map { it.extension })
        assertEquals(R.id.savedFragment, destination(main))
    }

    @Test fun closedQuotesScreensLeaveNoObserverBehind() {
        val main = openCategory("Quotes")
        // The nav host's primary navigation fragment is the category screen, and its child
        // fragments include exactly one QuotesFragment.
        val category = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
        // This provider is scoped to the list fragment, whereas the preview's provider below is
        // scoped to the activity, so the two LiveData objects are separate instances.
        val listed = ViewModelProvider(category.childFragmentManager.fragments.filterIsInstance<QuotesFragment>().single())[QuotesViewModel::class.java].liveData!!
        tap(main.findViewById(R.id.rv_quotes), 1)
        val previewed = ViewModelProvider(main)[QuotesViewModel::class.java].liveData!!
        assertTrue(previewed.hasObservers())
        main.onBackPressed()
        idle(1)
        // The activity-scoped view model outlives the preview, so a remaining observer here would
        // mean the preview's observer was not tied to its own lifecycle.
        assertFalse(previewed.hasObservers())
        main.onBackPressed()
        idle(1)
        assertEquals(R.id.hostFragment, destination(main))
        // After returning to home, the list fragment's LiveData must also have lost every
        // observer.
        assertFalse(listed.hasObservers())
    }

    @Test fun emptyQuotesFolderAndFailedDownloadShowEmptyListToast() {
        val folder = tmp.newFolder("Good Morning", "quotes")
        System.setProperty("storage.root", tmp.root.path)
        // The first round uses an empty quotes folder. The second adds quotes.txt as a symbolic
        // link to a file that is never created, so opening it fails.
        for (broken in listOf(false, true)) {
            if (broken) Files.createSymbolicLink(File(folder, "quotes.txt").toPath(), File(tmp.root, "gone").toPath())
            // The toast shadow is reset so the assertion sees only the toast from this round.
            ShadowToast.reset()
            val main = openCategory("Quotes")
            assertEquals("list is empty", ShadowToast.getTextOfLatestToast())
            assertEquals(0, main.findViewById<RecyclerView>(R.id.rv_quotes).childCount)
        }
    }
}
