/*
 * When run, jumps the pager to the stored page with no smooth scroll; kind is only stored.
 */
package app.wishes.view

import androidx.viewpager2.widget.ViewPager2

// Opens the pager at the chosen page without animation.
class ScrollToPageRunnable(private val pager: ViewPager2, private val position: Int, private val kind: Int) : Runnable {
    override fun run() {
        pager.setCurrentItem(position, false)
    }
}
