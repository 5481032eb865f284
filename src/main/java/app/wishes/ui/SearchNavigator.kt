/*
 * Moves the host fragment to the search screen through its nav controller, without passing
 * arguments.
 */
package app.wishes.ui

import androidx.navigation.fragment.findNavController
import com.brasaza.allgreetingwishes.R
import com.brasaza.allgreetingwishes.fragments.HostFragment

class SearchNavigator(val fragment: HostFragment) {
    suspend fun navigate() {

        val navController = fragment.findNavController()
        // This throws if the fragment is not attached to an activity. The returned activity is not
        // used.
        fragment.requireActivity()
        navController.navigate(R.id.action_hostFragment_to_searchFragment, null)
    }
}
