/*
 * Lists the quotes folder for a path once and returns the same LiveData when that path is
 * requested again.
 */
package app.storage.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class QuotesViewModel : ViewModel() {

    var path = ""

    var liveData: MutableLiveData<List<String>>? = null

    fun loadQuotes(path: String): MutableLiveData<List<String>> {

        if (path != this.path) {

            val quotList = MutableLiveData<List<String>>()
            liveData = quotList

            this.path = path

            // For path "birthday" this lists "/birthday/quotes". The path is stored before
            // listing, so a failed listing is not retried for that path.
            val quotesPath: String = "/$path/quotes"

            val storageRef = com.google.firebase.storage.FirebaseStorage.getInstance().reference.child(quotesPath)

            val task = storageRef.listAll()
            task.addOnSuccessListener(
                SuccessListener(0, ListResultHandler(quotList, 0))
            ).addOnFailureListener(EmptyListFailureListener(quotList, 0))
        }

        return liveData as MutableLiveData<List<String>>
    }
}
