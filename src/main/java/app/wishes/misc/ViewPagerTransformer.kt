/*
 * Shifts each page against its position; for example, with an offset of 40 the next page (position
 * 1) moves 40 px left.
 */
package app.wishes.misc

import android.view.View
import androidx.viewpager2.widget.ViewPager2

// Pulls the neighbouring pages in by offset px so they peek in at the sides.
class ViewPagerTransformer(private val offset: Float) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.translationX = -offset * position
    }
}
