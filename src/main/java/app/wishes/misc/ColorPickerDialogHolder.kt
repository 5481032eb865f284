/*
 * Builds one colour field per holder, which subclasses show and from which readers take the picked
 * colour.
 */
package app.wishes.misc

import android.content.Context

// What the colour picker's buttons read: the picker view and the targets of the picked colour.
open class ColorPickerDialogHolder(context: Context, val textTarget: ColorPickTarget) {
    val colorPickerView = ColorPickerView(context)
}
