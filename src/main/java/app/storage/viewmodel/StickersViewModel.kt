package app.storage.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.storage.StorageReference

class StickersViewModel : ViewModel() {

    var liveData: MutableLiveData<List<StorageReference>>? = null

    var path = ""

    val storage = com.google.firebase.storage.FirebaseStorage.getInstance()

    fun loadStickers(path: String): MutableLiveData<List<StorageReference>> {

        // Only a changed path creates a new liveData and starts a listing.
        if (path != this.path) {

            liveData = MutableLiveData<List<StorageReference>>()

            this.path = path

            // For example, path "hearts" lists "/Stickers/hearts".
            val stickerPath: String = "/Stickers/$path"

            val task = storage.reference.child(stickerPath).listAll()
            // Success passes the listed item references on; failure passes an empty list and
            // forgets the path, so the next request for it lists again.
            val failed = liveData!!
            task.addOnSuccessListener(
                SuccessListener(2, ListResultHandler(liveData, 1))
            ).addOnFailureListener {
                this.path = ""
                failed.postValue(ArrayList())
            }

        }

        return liveData as MutableLiveData<List<StorageReference>>
    }
}
