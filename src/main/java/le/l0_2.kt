package le

import kotlinx.coroutines.Dispatchers

object l0_2 {
    @JvmField
    val c = Dispatchers.IO
}
