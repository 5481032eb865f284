/*
 * The count lives in AdSettings, so every pager that uses this callback adds to one shared total.
 */
package misc

import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.AdSettings

// Counts page swipes in AdSettings.swipeCount; from the interval-th swipe on, each swipe runs the action (the interstitial,
// whose end resets the count).
class PageChangeCallback(private val interval: Int, private val action: () -> Any?) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // With an interval of 3, the first two swipes only count; the third and every later swipe
        // call action until the count is reset.
        AdSettings.swipeCount++
        if (AdSettings.swipeCount >= interval) action()
    }
}
