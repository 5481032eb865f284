package app.util

import android.view.View
import common.ViewBindings

object ViewLookup {
    @JvmStatic
    fun findChildById(id: Int, view: View): View? = ViewBindings.findChildViewById(id, view)
}
