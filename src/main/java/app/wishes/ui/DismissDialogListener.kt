/*
 * Closes the given dialog on each click. The action value picks between two branches that both
 * call dismiss, so it has no effect on the result.
 */
package app.wishes.ui

import android.app.Dialog
import android.view.View

class DismissDialogListener(val dialog: Dialog, private val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                dialog.dismiss()
            }

            else -> {
                dialog.dismiss()

            }
        }
    }
}
