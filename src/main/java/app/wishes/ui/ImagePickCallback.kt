package app.wishes.ui

import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.ActivityResultCallback
import com.brasaza.allgreetingwishes.fragments.FramePreviewFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Tag 0 reloads fragment.imageUri, where the camera has just saved a picture; any other tag
 * expects the result to be a Uri.
 */
class ImagePickCallback(private val fragment: FramePreviewFragment, private val tag : Int) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when(tag)
        {
            0->{
                // ImageView skips reloading when given the Uri it already shows, so clearing it
                // first forces the new image to be read.
                fragment.binding.imgGallery.setImageURI(null)
                fragment.binding.imgGallery.setImageURI(fragment.imageUri)
            }

            else->{
                val uri = result as Uri?
                var bitmap: Bitmap? = null
                // The image is decoded off the main thread. A null or unreadable Uri leaves bitmap
                // null, and the current image stays.
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(fragment.requireActivity().contentResolver, uri)
                    } catch (e: Exception) {
                        // The picked image could not be read; keep the current one
                    }
                    withContext(Dispatchers.Main) {
                        bitmap?.let { fragment.binding.imgGallery.setImageBitmap(it) }
                    }
                }
            }
        }

    }
}
