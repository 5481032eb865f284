package le

import android.view.View
import common.ViewBindings

object c0_2 {
    @JvmStatic
    fun i(id: Int, view: View): View? = ViewBindings.findChildViewById(id, view)
}
