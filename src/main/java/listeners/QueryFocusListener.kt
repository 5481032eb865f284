/*
 * Reacts to each focus change of the view it is registered on, through the fragment's
 * InputMethodManager.
 */
package listeners

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

// Shows the keyboard while the search field has focus and hides it when the focus leaves.
class QueryFocusListener(private val fragment: Fragment, private val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // focus changes.
        val keyboard = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (hasFocus) keyboard.showSoftInput(view.findFocus(), 0) else keyboard.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
