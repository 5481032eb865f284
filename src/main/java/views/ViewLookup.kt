package views

import android.view.View
import common.ViewBindings

object ViewLookup {
    @JvmStatic
    fun findChildView(id: Int, view: View): View? = ViewBindings.findChildViewById(id, view)
}
