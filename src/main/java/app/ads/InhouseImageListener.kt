package app.ads

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.sm.smadlib.model.Inhousead

// Puts the loaded in-house image into its view and answers the banner request; null on failure.
class InhouseImageListener(
    private val imageView: ImageView,
    private val callback: InhouseImageCallback,
    private val ad: Inhousead
) : CustomTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // The image is set before the answer, so the callback gets a view that already shows the
        // ad.
        imageView.setImageDrawable(resource)
        callback.onImageLoaded(imageView, ad)
    }

    /**
     * A null view tells the callback the load failed; the ad is passed either way.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) = callback.onImageLoaded(null, ad)

    override fun onLoadCleared(placeholder: Drawable?) {}
}
