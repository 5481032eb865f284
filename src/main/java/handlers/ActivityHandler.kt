/*
 * Acts as a no-argument function chosen by kind. target must be a Fragment for the view-model
 * branch and an Activity otherwise. Scoping ViewModelProvider to the activity gives all of its
 * fragments one shared QuotesViewModel.
 */
package handlers

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.handlers.AdCallback
import app.storage.viewmodel.QuotesViewModel

// kind 7: the activity's QuotesViewModel for a fragment; kind 8: the page-swipe interstitial of an activity.
class ActivityHandler(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        7 -> ViewModelProvider((target as Fragment).requireActivity())[QuotesViewModel::class.java]
        else -> AdCallback(target as Activity, kind)()
    }
}
