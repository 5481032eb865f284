/*
 * Click handler for the GIF preview screen. It always acts on the GIF at the pager's current page.
 * Action 0 downloads that GIF as a file through Glide and passes the result to ShareImageListener.
 * Any other action saves the GIF and then moves to the saved screen through navigateAfterAd.
 */
package app.wishes.ui

import android.content.Context
import android.view.View
import androidx.navigation.fragment.findNavController
import app.wishes.misc.AppBootstrap
import app.wishes.misc.ShareImageListener
import com.bumptech.glide.Glide
import com.brasaza.allgreetingwishes.R
import com.brasaza.allgreetingwishes.fragments.GifPreviewFragment
import com.bumptech.glide.SaveShareActions

class GifActionListener(private val fragment: GifPreviewFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {

        when (action) {
            0 -> {

                val gif = fragment.gifList[fragment.binding.vpQuotesPreview.currentItem]
                val context: Context = fragment.requireContext()
                val connectionDetector: AppBootstrap = AppBootstrap(context)
                // submit() starts the load without a view target and returns at once, so the click
                // finishes before the file is ready, and the listener handles the result later.
                Glide.with(context).asFile().load(gif).listener(ShareImageListener(connectionDetector)).submit()
            }

            else -> {


                // The save runs before navigation, so the GIF is read while the pager's current
                // item is still valid.
                SaveShareActions.saveGif(fragment.gifList[fragment.binding.vpQuotesPreview.currentItem], fragment.requireContext())
                val navController = fragment.findNavController()
                val activity = fragment.requireActivity()
                SaveShareActions.navigateAfterAd(navController, R.id.action_gifPreviewFragment_to_savedFragment, activity)


            }


        }
    }
}
