package misc

import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.d_2

// Counts page swipes in d_2.d; from the interval-th swipe on, each swipe runs the action (the interstitial,
// whose end resets the count).
class PageChangeCallback(private val interval: Int, private val action: () -> Any?) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        d_2.d++
        if (d_2.d >= interval) action()
    }
}
