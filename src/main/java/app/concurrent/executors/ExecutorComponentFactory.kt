/*
 * Lets a component container hand out coroutine dispatchers: each instance maps its kind to one
 * qualified Executor in the registry and wraps it with asCoroutineDispatcher. create is the
 * ComponentFactory entry point; it forwards to provideExecutor and returns the dispatcher typed as
 * Any. The four shared companion instances fix kinds 0 to 3, so registrations can reuse them
 * instead of building new factories.
 */
package app.concurrent.executors

import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

class ExecutorComponentFactory constructor(val kind: Int) : ComponentFactory<Any> {

    override fun create(registry: ComponentContainer): Any {
        return provideExecutor(registry)
    }

    /**
     * Each call looks the executor up again and wraps it in a new dispatcher. Kind 0 is
     * Background, 1 is Lightweight and 2 is Blocking; any other value, such as 3 or -1, falls
     * through to UiThread.
     */
    fun provideExecutor(registry: ComponentContainer): CoroutineDispatcher {
        when (kind) {
            0 -> {
                // Return background dispatcher
                return registry.get(Qualified.qualified(Background::class.java, Executor::class.java))
                    .asCoroutineDispatcher()
            }
            1 -> {
                // Return lightweight dispatcher
                return registry.get(Qualified.qualified(Lightweight::class.java, Executor::class.java))
                    .asCoroutineDispatcher()
            }
            2 -> {
                // Return blocking dispatcher
                return registry.get(Qualified.qualified(Blocking::class.java, Executor::class.java))
                    .asCoroutineDispatcher()
            }
            else -> {
                // Return UI dispatcher
                return registry.get(Qualified.qualified(UiThread::class.java, Executor::class.java))
                    .asCoroutineDispatcher()
            }
        }
    }

    companion object {

        @JvmField
        val BACKGROUND = ExecutorComponentFactory(0)

        @JvmField
        val LIGHTWEIGHT = ExecutorComponentFactory(1)

        @JvmField
        val BLOCKING = ExecutorComponentFactory(2)

        @JvmField
        val UI = ExecutorComponentFactory(3)
    }
}
