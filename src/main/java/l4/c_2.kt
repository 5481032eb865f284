package l4

import java.util.concurrent.Executor
import kotlinx.coroutines.asCoroutineDispatcher
import le.x_2

object c_2 {
    /** The executor as a coroutine dispatcher. */
    @JvmStatic
    fun v(executor: Executor): x_2 = executor.asCoroutineDispatcher()
}
