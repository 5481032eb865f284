package app.storage.viewmodel

import androidx.lifecycle.LiveDataScope
import app.wishes.misc.Resource
import com.google.firebase.storage.StorageReference

/**
 * Remembers [path] on [viewModel], then emits loading, and the repository's
 * result as success, or its failure message as error.
 */
suspend fun LiveDataScope<Resource<List<StorageReference>>>.loadQuote(
    viewModel: CategoryViewModel,
    path: String
) {
    // The path is stored before the first emission, so a failed listing still leaves it recorded.
    viewModel.category = path
    emit(Resource.loading(null))
    try {
        val response = viewModel.repository.listFiles(path)
        emit(Resource.success(response))
    } catch (e: Exception) {
        emit(Resource.error(null, e.message ?: "Error Occurred!"))
    }
}
