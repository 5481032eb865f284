/*
 * Gives a ViewPager2 a fixed list of fragment instances: createFragment returns the stored item
 * cast to Fragment, and every mode counts items.size.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPagerAdapter(val items: List<Any>, fragment: Fragment, val mode: Int) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return when(mode){
            0->items.size
            else->items.size
        }

    }

    override fun createFragment(position: Int): Fragment {
        return items[position] as Fragment
    }
}
