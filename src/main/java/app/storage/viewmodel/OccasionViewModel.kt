/*
 * Listens to the whole database root and keeps the latest HomeModel in one LiveData, which it
 * exposes under several names and as a mapped stream of sticker categories.
 */
package app.storage.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.brasaza.allgreetingwishes.models.HomeModel
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

// The home data (daily, festival and occasion wishes, sticker categories), read from the database root as soon
// as the view model is made, since the screens look at liveData only once.
class OccasionViewModel : ViewModel(), ValueEventListener {
    /**
     * occasions and searchResults are the same object as liveData, so an observer of any of the
     * three sees every update.
     */
    val liveData: MutableLiveData<HomeModel>? = MutableLiveData()
    val occasions = liveData
    val searchResults = liveData
    /**
     * Recomputed for each new HomeModel; observers of this stream see only its Stickers field.
     */
    val adapterLiveData = liveData!!.map { it.Stickers }

    init {
        FirebaseDatabase.getInstance().reference.addValueEventListener(this)
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        // Any change anywhere under the root replaces the whole value, so observers always get a
        // complete HomeModel rather than a partial one.
        liveData!!.value = snapshot.getValue(HomeModel::class.java)
    }

    override fun onCancelled(error: DatabaseError) {
        // A cancelled read only prints the message, and liveData keeps whatever value it last had.
        println("OccasionViewModel ${error.message}")
    }
}
