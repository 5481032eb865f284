package app.util

import android.view.View
import common.ViewBindings

object ViewFinder {
    @JvmStatic
    fun findChildViewById(id: Int, view: View): View? = ViewBindings.findChildViewById(id, view)
}
