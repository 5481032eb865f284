/*
 * These helpers are shared by the fragment tests. They open MainActivity on the sample data, tap
 * home rows and category tabs, and read back the share sheet, the Collection folder and list
 * contents. CardsTest uses them for the Cards tab. A category is reached in this order: reset the
 * FileProvider roots, turn ads off, start the activity, wait for home rows, tap one, tap the tab,
 * then wait for its list.
 */
package com.brasaza.allgreetingwishes.fragments

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.ContentAdapter
import com.brasaza.allgreetingwishes.MainActivity
import com.brasaza.allgreetingwishes.R
import com.bumptech.glide.AdSettings
import com.google.android.material.tabs.TabLayout
import com.google.firebase.storage.StorageReference
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.idle
import testing.waitFor
import java.io.File

/** MainActivity after tapping row [row] of the daily home list and then the category tab [tab]. */
fun openCategory(tab: String, row: Int = 0): MainActivity {
    freshFileProviderRoots()
    AdSettings.adsEnabled = false
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    waitFor { main.findViewById<RecyclerView>(R.id.rv_home).adapter?.itemCount ?: 0 > 0 }
    tap(main.findViewById(R.id.rv_home), row)
    val tabs = main.findViewById<TabLayout>(R.id.category_tab)
    (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == tab }.view.performClick()
    // Maps a tab label to the id of its list; any other label makes the lookup null and the !!
    // throw.
    val list = mapOf("Gifs" to R.id.rv_gif, "Cards" to R.id.rv_cards, "Frames" to R.id.rv_frame, "Quotes" to R.id.rv_quotes)[tab]!!
    waitFor(5) { main.findViewById<RecyclerView>(list)?.adapter?.itemCount ?: 0 > 0 }
    idle(1)
    return main
}

/** FileProvider caches the first test's folders statically; each test has its own. */
fun freshFileProviderRoots() =
    FileProvider::class.java.getDeclaredField("sCache").run { isAccessible = true; (get(null) as MutableMap<*, *>).clear() }

/** Taps row [position] of [list], waits until [ready] holds (the next screen's background load is in), then lets it lay out. */
fun tap(list: RecyclerView, position: Int, ready: () -> Boolean = { true }) {
    // Needs the row to be bound already: an off-screen position gives a null holder and the !!
    // throws.
    list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    waitFor(done = ready)
    idle(1)
}

/**
 * Lists the files in the Collection folder under external files; a missing folder gives an empty
 * list, not null.
 */
fun MainActivity.collection() = File(getExternalFilesDir(null), "Collection").listFiles().orEmpty().toList()

/** The shared file of the share sheet the app started last. */
fun MainActivity.sharedFile(): File {
    val chooser = shadowOf(this).nextStartedActivity
    assertEquals(Intent.ACTION_CHOOSER, chooser.action)
    val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
    assertEquals(Intent.ACTION_SEND, send.action)
    val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
    // Finds the shared file by the uri's last path segment, so that file must sit directly in
    // externalCacheDir.
    return File(externalCacheDir, uri.lastPathSegment!!)
}

/**
 * Only works while the list's adapter is a ContentAdapter holding StorageReference items; the
 * names keep adapter order.
 */
fun names(list: RecyclerView) = (list.adapter as ContentAdapter).items.map { (it as StorageReference).name }

@RunWith(RobolectricTestRunner::class)
class CardsTest {

    /**
     * Clears storage.root, which FrameEditorTest sets for one case, so a value left behind never
     * redirects this test's listings.
     */
    @Before fun storage() { System.clearProperty("storage.root") }

    @Test fun cardsTabListsFolderAndTapOpensPreviewAtThatCard() {
        val main = openCategory("Cards")
        val list = main.findViewById<RecyclerView>(R.id.rv_cards)
        assertEquals(listOf("card1.png", "card2.png", "card3.png"), names(list))
        assertEquals(3, list.childCount)
        // Tapping the third card must open the preview with its pager on index 2, the same
        // position.
        tap(list, 2) { main.findViewById<ViewPager2>(R.id.vp_card_preview)?.adapter != null }
        assertEquals(R.id.cardPreviewFragment, destination(main))
        assertEquals(2, main.findViewById<ViewPager2>(R.id.vp_card_preview).currentItem)
    }

    @Test fun previewShareSendsCardImageAndSaveWritesCollectionThenOpensSaved() {
        val main = openCategory("Cards")
        tap(main.findViewById(R.id.rv_cards), 1) { main.findViewById<ViewPager2>(R.id.vp_card_preview)?.adapter != null }
        main.findViewById<View>(R.id.btn_share).performClick()
        idle(1)
        // Share leaves the app on the preview, and the shared cache file is non-empty.
        assertEquals(true, main.sharedFile().length() > 0)
        assertEquals(R.id.cardPreviewFragment, destination(main))

        main.findViewById<View>(R.id.btn_saved).performClick()
        idle(1)
        // Save writes exactly one png to Collection and then switches to Saved, whose list shows
        // that single file.
        assertEquals(listOf("png"), main.collection().map { it.extension })
        assertEquals(R.id.savedFragment, destination(main))
        assertEquals(1, main.findViewById<RecyclerView>(R.id.rv_saved).adapter!!.itemCount)
    }

    @Test fun categoryWithoutCardsFolderShowsEmptyListWithoutProgress() {
        // Row 1 opens a category with no cards folder: the list stays empty, and its progress bar,
        // found in the list's parent, is GONE.
        val main = openCategory("Cards", row = 1)
        val list = main.findViewById<RecyclerView>(R.id.rv_cards)
        assertEquals(0, list.adapter!!.itemCount)
        assertEquals(View.GONE, (list.parent as View).findViewById<View>(R.id.progress_bar).visibility)
    }
}
