/*
 * The requested class is not consulted. Only kind picks which model is built, both models get the
 * same repository, and the unchecked cast returns the model as T.
 */
package app.wishes.misc

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.storage.viewmodel.CategoryViewModel
import repository.StorageRepository
import viewmodels.FrameViewModel

// kind 0 makes the frame list's view model, any other kind the category list's.
class ViewModelFactory(private val repository: StorageRepository, private val kind: Int) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        (if (kind == 0) FrameViewModel(repository) else CategoryViewModel(repository)) as T
}
