// Stand-in for the Datatransport runtime's clock providers: a = wall time, b = uptime.
package r4

import android.os.SystemClock
import javax.inject.Provider

object b_2 {
    @JvmField
    val a = Provider<Any?> { System.currentTimeMillis() }

    @JvmField
    val b = Provider<Any?> { SystemClock.elapsedRealtime() }
}
