/*
 * Task failure listener that posts an empty list to the given LiveData. Both typeFlag branches do
 * the same, and postValue can be called from any thread.
 */
package app.storage.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.OnFailureListener

class EmptyListFailureListener constructor(
    val liveData: MutableLiveData<List<String>>,
    val typeFlag: Int
) : OnFailureListener {

    override fun onFailure(it: Exception) {
        when (typeFlag) {

            0 -> {
                liveData.postValue(ArrayList<String>())
            }

            else -> {
                liveData.postValue(ArrayList<String>())
            }
        }
    }
}
