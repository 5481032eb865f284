package common

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.bumptech.glide.module.AppGlideModule

// Base of the app's Glide module, with the helpers the hand-built bindings and the splash request use.
abstract class ViewBindings : AppGlideModule() {
    companion object {
        // Looks for id among the root's children only, as generated view bindings do.
        @JvmStatic
        fun findChildViewById(id: Int, rootView: View): View? {
            if (rootView !is ViewGroup) return null
            for (i in 0 until rootView.childCount) {
                rootView.getChildAt(i).findViewById<View>(id)?.let { return it }
            }
            return null
        }

        @JvmStatic
        fun newRequestQueue(context: Context): RequestQueue = Volley.newRequestQueue(context)
    }
}
