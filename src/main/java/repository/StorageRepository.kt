/*
 * Suspends the caller until a storage listAll request finishes. A failure resumes the coroutine
 * with the exception, and a success goes to a SuccessListener wrapping a UiCallback that receives
 * the continuation. The class is open, so it can be subclassed.
 */
package repository

import app.handlers.UiCallback
import app.storage.viewmodel.SuccessListener
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

// Lists the files of a storage folder, e.g. "/Birthday/cards".
open class StorageRepository {
    suspend fun listFiles(path: String): List<StorageReference> = suspendCoroutine { continuation ->
        FirebaseStorage.getInstance().reference.child(path).listAll()
            .addOnSuccessListener(SuccessListener(0, UiCallback(continuation, 6)))
            .addOnFailureListener { continuation.resumeWithException(it) }
    }
}
