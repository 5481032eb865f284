/*
 * Holds one LiveData per requested category. The LiveData is filled from
 * StorageRepository.listFiles on the IO dispatcher, first with a loading Resource, then with a
 * success or error one.
 */
package app.storage.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.wishes.misc.Resource
import com.google.firebase.storage.StorageReference
import kotlinx.coroutines.Dispatchers
import repository.StorageRepository

open class CategoryViewModel constructor(val repository: StorageRepository) :
    ViewModel() {

    var liveData: MutableLiveData<Resource<List<StorageReference>>>? = null

    var category = ""

    fun loadCategory(catName: String): MutableLiveData<Resource<List<StorageReference>>> {

        println("cateName$catName")

        // A repeated name returns the cached LiveData. category is only updated inside the builder
        // block, and that block runs once the LiveData gets an active observer, so calls made
        // before then rebuild it.
        if (catName != category) {

            liveData = liveData(Dispatchers.IO) {
                category = catName
                emit(Resource.loading(null))

                try {
                    val response = repository.listFiles(catName)

                    emit(Resource.success(response))
                } catch (e: Exception) {
                    // A null exception message falls back to the fixed text.
                    emit(Resource.error(null, e.message ?: "Error Occurred!"))
                }
            } as MutableLiveData<Resource<List<StorageReference>>>
        }

        return liveData as MutableLiveData<Resource<List<StorageReference>>>
    }
}
