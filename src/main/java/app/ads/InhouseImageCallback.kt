/*
 * Resumes the suspended banner load with the given view or null, but only while the continuation
 * is still active.
 */
package app.ads

import android.widget.ImageView
import com.sm.smadlib.model.Inhousead
import kotlinx.coroutines.CancellableContinuation

class InhouseImageCallback(val continuation: CancellableContinuation<Any?>) {

    fun onImageLoaded(imageView: ImageView?, inhousead: Inhousead) {
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(imageView))
        }
    }
}
