package app.wishes.ui

import com.brasaza.allgreetingwishes.R
import com.brasaza.allgreetingwishes.fragments.HostFragment

class SearchNavigator(val fragment: HostFragment) {
    suspend fun navigate() {

        val navController = com.bumptech.glide.d_2.p(fragment)
        // requireActivity throws IllegalStateException when the fragment is detached, which stops
        // navigation before it starts.
        fragment.requireActivity()
        navController.navigate(R.id.action_hostFragment_to_searchFragment, null)
    }
}
