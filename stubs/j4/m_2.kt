// Stand-in for the Datatransport component's executor provider.
package j4

import java.util.concurrent.Executors
import javax.inject.Provider

object m_2 {
    @JvmField
    val a = Provider<Any?> { Executors.newSingleThreadExecutor() }
}
