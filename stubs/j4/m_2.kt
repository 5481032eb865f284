package j4

import java.util.concurrent.Executors
import javax.inject.Provider

// The component's executor provider.
object m_2 {
    @JvmField
    val a = Provider<Any?> { Executors.newSingleThreadExecutor() }
}
