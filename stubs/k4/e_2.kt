// Stand-in for a Dagger factory of the Datatransport runtime: its value is its inputs' values.
package k4

import javax.inject.Provider

open class e_2(vararg val inputs: Any?) : Provider<Any?> {
    override fun get(): Any? = inputs.map { if (it is Provider<*>) it.get() else it }
}
