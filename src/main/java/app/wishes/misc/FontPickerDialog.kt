/*
 * Shows the inherited colour field in an alert dialog. OK and Cancel each get a
 * ColorPickClickListener built on this holder, through which they reach the picked colour and the
 * text target.
 */
package app.wishes.misc

import android.app.AlertDialog
import android.content.Context

// The text dialog's colour picker (named a font picker by its caller): OK colours the text and the label.
class FontPickerDialog(private val context: Context, textTarget: ColorPickTarget) : ColorPickerDialogHolder(context, textTarget) {
    fun show() {
        AlertDialog.Builder(context).setView(colorPickerView)
            .setPositiveButton(android.R.string.ok, ColorPickClickListener(this))
            .setNegativeButton(android.R.string.cancel, ColorPickClickListener(this))
            .show()
    }
}
