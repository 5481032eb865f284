/*
 * As the mediator configures each tab, tab n gets titles[n], so titles needs an entry for every
 * page.
 */
package ui

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

// Names each tab from titles, in page order.
class TabConfigurator(private val kind: Int, private val titles: List<String>) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = titles[position]
    }
}
