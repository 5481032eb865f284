/*
 * A page change callback that keeps every default, so page events do nothing.
 */
package app.wishes.misc

import androidx.viewpager2.widget.ViewPager2

class PageChangeListener : ViewPager2.OnPageChangeCallback()
