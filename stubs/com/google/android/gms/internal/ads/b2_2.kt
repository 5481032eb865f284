// Stand-in for an outlined string concatenation (R8 name).
package com.google.android.gms.internal.ads

object b2_2 {
    @JvmStatic fun g(text: String, value: Int) = text + value
}
