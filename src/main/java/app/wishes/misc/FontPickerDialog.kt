package app.wishes.misc

import android.app.AlertDialog
import android.content.Context
import androidx.fragment.app.f_2

// The text dialog's colour picker (named a font picker by its caller): OK colours the text and the label.
class FontPickerDialog(private val context: Context, textTarget: f_2) : ColorPickerDialogHolder(context, textTarget) {
    fun show() {
        AlertDialog.Builder(context).setView(colorPickerView)
            .setPositiveButton(android.R.string.ok, ColorPickClickListener(this))
            .setNegativeButton(android.R.string.cancel, ColorPickClickListener(this))
            .show()
    }
}
