package app.wishes.misc

import android.content.Context
import androidx.fragment.app.f_2

// What the colour picker's buttons read: the picker view and the targets of the picked colour.
open class ColorPickerDialogHolder(context: Context, val textTarget: f_2) {
    val colorPickerView = ColorPickerView(context)
}
