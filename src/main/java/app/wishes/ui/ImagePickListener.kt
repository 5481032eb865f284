/*
 * Handles one choice in an image-source dialog. Action 0 launches the camera launcher with the
 * fragment's imageUri. Any other action opens the gallery launcher for any image MIME type. Both
 * paths then dismiss the dialog.
 */
package app.wishes.ui

import android.app.AlertDialog
import android.view.View
import com.brasaza.allgreetingwishes.fragments.FramePreviewFragment

class ImagePickListener(private val fragment: FramePreviewFragment, val dialog: AlertDialog, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {


        when (action) {
            0 -> {

                fragment.cameraLauncher.launch(fragment.imageUri)

                dialog.dismiss()

            }

            else -> {

                fragment.galleryLauncher.launch("image/*")


                dialog.dismiss()
            }
        }


    }
}
