/*
 * Loads the image at imageUri and scales it so that its longer side is 400 pixels, keeping the
 * aspect ratio. It stores the scaled bitmap in the shared previewBitmap reference and then shows
 * it in the fragment's gallery image view on the main thread.
 */
package app.wishes.ui

import android.graphics.Bitmap
import android.net.Uri
import com.bumptech.glide.Glide
import com.brasaza.allgreetingwishes.fragments.FramePreviewFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PreviewBitmapLoader(val fragment: FramePreviewFragment, val imageUri: Uri, val previewBitmap: Ref.ObjectRef<Bitmap>) {

    suspend fun load() {
        try {


            // get() blocks the calling thread until Glide finishes decoding, so this suspend
            // function has to run on a background dispatcher.
            val originalBitmap =
                Glide.with(fragment.context!!).asBitmap().load(imageUri).submit().get()


            val aspectRatio = originalBitmap.width.toFloat() / originalBitmap.height.toFloat()

            // For example, a 1200x800 image has a ratio of 1.5 and becomes 400x266, and an
            // 800x1200 image becomes 266x400. A square image takes the else branch and becomes
            // 400x400.
            val (scaledWidth, scaledHeight) = if (aspectRatio > 1) {

                400 to (400 / aspectRatio).toInt()
            } else {

                (400 * aspectRatio).toInt() to 400
            }

            previewBitmap.element = Bitmap.createScaledBitmap(originalBitmap, scaledWidth, scaledHeight, true)


        } catch (e: Exception) {

            println("eeee" + e.message)
        }

        // This runs even when loading failed, in which case it shows whatever previewBitmap
        // already held.
        GlobalScope.launch(Dispatchers.Main) {
            fragment.binding.imgGallery.setImageBitmap(previewBitmap.element)
        }

    }
}
