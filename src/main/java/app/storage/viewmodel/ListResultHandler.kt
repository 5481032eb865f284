/*
 * Turns a Storage listing result into LiveData updates. With flag 0 it downloads the first listed
 * file to a temp file and hands it to WishesListener. Any other flag publishes the item references
 * directly.
 */
package app.storage.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.wishes.ui.WishesListener
import com.google.firebase.storage.ListResult
import java.io.File

class ListResultHandler<T> constructor(
    val liveData: MutableLiveData<T>?,
    val typeFlag: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // Any argument that is not a ListResult throws ClassCastException here.
        handleResult(p1 as ListResult)
    }

    fun handleResult(it: ListResult) {
        when (typeFlag) {

            0 -> {
                val localFile = File.createTempFile("quotes", "txt")

                // An empty listing posts an empty list without downloading anything.
                if (it.items.isEmpty()) {
                    liveData!!.postValue(ArrayList<String>() as T)
                } else {
                    val fileRef = it.items[0]
                    val task = fileRef.getFile(Uri.fromFile(localFile))

                    val myWishesListener = WishesListener(11, localFile, liveData)

                    val onSuccess = SuccessListener(1, myWishesListener)
                    task.addOnSuccessListener(onSuccess)

                    // A failed download also yields an empty list.
                    val onFailure = EmptyListFailureListener(liveData as MutableLiveData<List<String>>, 1)
                    task.addOnFailureListener(onFailure)
                }


            }

            else -> {
                if (liveData != null) {
                    liveData.setValue(it.items as T)
                }
            }
        }
    }

}
