/*
 * Glide listener that hands a downloaded file to AppBootstrap.shareImage, or passes null on
 * failure, which shares nothing.
 */
package app.wishes.misc

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.io.File

class ShareImageListener(private val owner:AppBootstrap) : RequestListener<File> {
    override fun onResourceReady(resource: File, model: Any, target: Target<File>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        owner.shareImage(resource)
        // Returning false lets Glide still deliver the result to the target as usual.
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<File>, isFirstResource: Boolean): Boolean {
        owner.shareImage(null)
        return false
    }
}
