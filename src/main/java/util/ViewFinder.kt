package util

import android.view.View
import common.ViewBindings

object ViewFinder {
    @JvmStatic
    fun find(id: Int, view: View): View? = ViewBindings.findChildViewById(id, view)
}
