/*
 * Handles two buttons of the saved-item preview, chosen by action. Action 0 takes the file path at
 * the pager's current page and loads it through Glide as a File, handing the result to a
 * ShareImageListener built on an AppBootstrap. Any other action inflates the delete pop-up and
 * binds its three views by hand. It then shows the pop-up as a cancelable dialog with a
 * transparent window background and wires OK to a PreviewDialogListener with action 0 and Cancel
 * to a DismissDialogListener.
 */
package app.saved.ui

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.brasaza.allgreetingwishes.R
import com.brasaza.allgreetingwishes.savedItems.SavedPreviewFragment
import app.wishes.misc.AppBootstrap
import app.wishes.misc.ShareImageListener
import app.wishes.ui.DismissDialogListener
import dialogs.DeletePopUpBinding

class PreviewActionListener(val fragment: SavedPreviewFragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val items = fragment.filePaths
                val position = fragment.binding.vpSavedItems.currentItem
                // The pager page is used as the index into filePaths, so both must hold the same
                // items. An index past the end throws.
                val path = items[position]
                val c = fragment.requireContext()
                val helper = AppBootstrap(c)
                // submit() starts the load without a target view, so the loaded file reaches only
                // the listener.
                com.bumptech.glide.Glide.with(c).asFile().load(java.io.File(path)).listener(ShareImageListener(helper)).submit()
            }
            else -> {
                val builder = AlertDialog.Builder(fragment.requireContext())
                // Inflated with no parent; the layout is attached later as the dialog's view.
                val root = fragment.layoutInflater.inflate(R.layout.delete_pop_up, null, false)
                // Bind the pop-up's views; the id of the first missing one is reported
                var missingId = R.id.btn_cancel
                val btnCancel = ViewBindings.findChildViewById<MaterialButton>(root, R.id.btn_cancel)
                if (btnCancel != null) {
                    missingId = R.id.btn_ok
                    val btnOk = ViewBindings.findChildViewById<MaterialButton>(root, R.id.btn_ok)
                    if (btnOk != null) {
                        missingId = R.id.tv_msg
                        val tvMsg = ViewBindings.findChildViewById<TextView>(root, R.id.tv_msg)
                        if (tvMsg != null) {
                            // The pop-up's root must be a ConstraintLayout; any other root type
                            // throws ClassCastException.
                            val layout = root as ConstraintLayout
                            val binding = DeletePopUpBinding(layout, btnCancel, btnOk, tvMsg)
                            builder.setView(layout)
                            val dialog = builder.create()
                            dialog.setCancelable(true)
                            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            dialog.show()
                            // The listeners are attached after show(); OK hands the fragment and
                            // dialog to PreviewDialogListener, which deletes the file at the
                            // current page.
                            binding.btnOk.setOnClickListener(PreviewDialogListener(action = 0, items = fragment, dialog = dialog))
                            binding.btnCancel.setOnClickListener(DismissDialogListener(dialog, 1))
                            // Returning here skips the throw below, which is reached only when one
                            // of the three views is missing.
                            return
                        }
                    }
                }
                val resourceName = root.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        }
    }
}
