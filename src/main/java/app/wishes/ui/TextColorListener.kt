/*
 * Click listener for the add-text dialog. Action 0 opens a FontPickerDialog built with the
 * dialog's edit field and the fragment. Every other action applies one of six preset color
 * resources to the edit field and then copies the field's resulting color to the fragment's
 * overlay text, when that text exists.
 */
package app.wishes.ui

import android.view.View
import androidx.core.content.ContextCompat
import app.wishes.misc.ColorPickTarget
import app.wishes.misc.FontPickerDialog
import com.brasaza.allgreetingwishes.R
import databinding.AddTextDialogBinding
import com.brasaza.allgreetingwishes.fragments.FramePreviewFragment

class TextColorListener(
    private val dialogBinding: AddTextDialogBinding,
    private val fragment: FramePreviewFragment,
    private val action: Int
) : View.OnClickListener {

    /**
     * This constructor takes its arguments in the opposite order and fixes action at 0, so
     * listeners built this way always open the font picker.
     */
    constructor(fragment: FramePreviewFragment, dialogBinding: AddTextDialogBinding) : this(dialogBinding, fragment, 0)

    override fun onClick(view: View) {

        when (action) {
            0 -> {

                // A new picker dialog is created on every click. The listener does not keep it.
                val fontPicker: FontPickerDialog =
                    FontPickerDialog(fragment.requireContext(), ColorPickTarget(9, dialogBinding.editFont, fragment))

                fontPicker.show()



            }

            1 -> {
                dialogBinding.editFont.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.btn1
                    )
                )
                // The color is read back from the edit field instead of from the resource, so the
                // overlay matches exactly what the field shows. The ?. call skips this when
                // overlayText is null.
                fragment.overlayText?.setTextColor(dialogBinding.editFont.currentTextColor)


            }

            2 -> {
                dialogBinding.editFont.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.btn2
                    )
                )
                fragment.overlayText?.setTextColor(dialogBinding.editFont.currentTextColor)

            }

            3 -> {
                dialogBinding.editFont.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.btn3
                    )
                )
                fragment.overlayText?.setTextColor(dialogBinding.editFont.currentTextColor)


            }

            4 -> {
                dialogBinding.editFont.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.btn4
                    )
                )
                fragment.overlayText?.setTextColor(dialogBinding.editFont.currentTextColor)

            }

            5 -> {
                dialogBinding.editFont.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.btn5
                    )
                )
                fragment.overlayText?.setTextColor(dialogBinding.editFont.currentTextColor)


            }

            else -> {
                // Any action above 5, and any negative action, reaches this branch and applies
                // btn6.
                dialogBinding.editFont.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.btn6
                    )
                )
                fragment.overlayText?.setTextColor(dialogBinding.editFont.currentTextColor)

            }

        }


    }


}
