package n0

import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.FragmentNavigator

/** The view-lifecycle observer FragmentNavigator keeps for one back stack entry. */
class p_2(val kind: Int, val navigator: FragmentNavigator, val entry: NavBackStackEntry)
