/*
 * Failure listener that discards the exception and does nothing else.
 */
package app.storage.viewmodel

import com.google.android.gms.tasks.OnFailureListener

class IgnoreFailureListener : OnFailureListener {

    override fun onFailure(it: Exception) {

    }
}
