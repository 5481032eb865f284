/*
 * Returns the StickersViewModel scoped to the fragment's activity, so fragments in that activity
 * share one instance. The action value selects between two branches that both return the same
 * call's result.
 */
package app.wishes.ui

import androidx.lifecycle.ViewModelProvider
import app.storage.viewmodel.StickersViewModel
import com.brasaza.allgreetingwishes.fragments.FramePreviewFragment

class SharedViewModelGetter(val fragment: FramePreviewFragment, private val action: Int) : ()-> StickersViewModel {
    fun sharedViewModel(): StickersViewModel {
        return ViewModelProvider(fragment.requireActivity()).get(StickersViewModel::class.java)
    }

    override fun invoke(): StickersViewModel {
        return when (action) {
            0 -> sharedViewModel()
            else -> sharedViewModel()
        }
    }
}
