// Stand-in for Dagger's DoubleCheck: a provider that makes its value once.
package l4

import javax.inject.Provider

object a_2 {
    @JvmStatic
    fun a(provider: Any?): Provider<Any?> {
        val value by lazy { (provider as Provider<*>).get() }
        return Provider { value }
    }
}
