/*
 * Menu provider for the frame preview screen. It inflates the toolbar menu. When the save item is
 * chosen, it renders the card view into a bitmap, saves the image, and then moves to the saved
 * screen through navigateAfterAd.
 */
package app.wishes.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import androidx.navigation.fragment.findNavController
import com.brasaza.allgreetingwishes.R
import com.brasaza.allgreetingwishes.fragments.FramePreviewFragment
import com.bumptech.glide.SaveShareActions

class SaveMenuListener(val fragment: FramePreviewFragment) : MenuProvider {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {

        menuInflater.inflate(R.menu.cat_tool_bar_menu, menu)

    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.cat_frame_saved) {



            // draw the card onto a bitmap, white where it has no background
            val cardMain = fragment.binding.cardMain
            // The bitmap takes the card's laid-out size. A card that has not been measured yet has
            // a width or height of 0, and createBitmap rejects that.
            val bmp = Bitmap.createBitmap(cardMain.width, cardMain.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bmp)
            val background = cardMain.background
            if (background != null) {
                // The background is drawn first, so the card's own drawing lands on top of it.
                background.draw(canvas)
            } else {
                canvas.drawColor(Color.WHITE)
            }
            cardMain.draw(canvas)

            SaveShareActions.saveImage(bmp, fragment.requireContext())


            val navController = fragment.findNavController()
            val activity = fragment.requireActivity()
            SaveShareActions.navigateAfterAd(navController, R.id.action_framePreviewFragment_to_savedFragment, activity)

            // Returning true marks the save item as handled. Any other item returns false, which
            // leaves it to other menu handlers.
            return true
        }

        return false
    }
}
