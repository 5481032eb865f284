// Stand-in for a Navigation internal: the view-lifecycle observer FragmentNavigator keeps for one back stack entry.
package n0

import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.FragmentNavigator

class p_2(val kind: Int, val navigator: FragmentNavigator, val entry: NavBackStackEntry)
