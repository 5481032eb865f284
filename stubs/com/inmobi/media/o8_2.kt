// Stand-in for an InMobi SDK internal: a native ad's view controller; a() takes a tap on one of its assets.
package com.inmobi.media

import android.util.Log
import android.view.View

class o8_2 {
    companion object {
        @JvmStatic
        fun a(controller: o8_2, asset: c8_2, view: View?) {
            Log.d("InMobi", "asset tapped")
        }
    }
}
