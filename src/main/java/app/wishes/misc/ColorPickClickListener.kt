/*
 * The positive button applies the picker's colour to both the edited text field and the preview
 * overlay, the negative button dismisses the dialog, and any other button is ignored.
 */
package app.wishes.misc

import android.content.DialogInterface
import android.widget.EditText
import com.brasaza.allgreetingwishes.fragments.FramePreviewFragment

class ColorPickClickListener(private val holder:ColorPickerDialogHolder):DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when(which) {
            DialogInterface.BUTTON_NEGATIVE->dialog?.dismiss()
            // The casts below throw ClassCastException if the holder's targets have other types,
            // and a null overlayText throws NullPointerException.
            DialogInterface.BUTTON_POSITIVE->{
                val colorPickerView = holder.colorPickerView
                val color = colorPickerView.getColor()
                (holder.textTarget.textField as EditText).setTextColor(color)
                (holder.textTarget.fragment as FramePreviewFragment).overlayText!!.setTextColor(color)

            }
        }
    }

}
