/*
 * Loads the frame listing for a storage path through the inherited loadCategory.
 */
package viewmodels

import app.storage.viewmodel.CategoryViewModel
import repository.StorageRepository

class FrameViewModel(repository: StorageRepository) : CategoryViewModel(repository) {
    fun getFrames(path: String) = loadCategory(path)
}
