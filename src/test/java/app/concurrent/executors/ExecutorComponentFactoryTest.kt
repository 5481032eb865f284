/*
 * Checks that each of the four dispatchers built by ExecutorComponentFactory runs its work on the
 * executor requested with the matching qualifier annotation. A fake container returns, for any
 * requested type, an executor that logs the qualifier's name and runs the task inline. The order
 * of the log therefore matches the order in which the factories are dispatched.
 */
package app.concurrent.executors

import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.Qualified
import kotlinx.coroutines.CoroutineDispatcher
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.concurrent.Executor
import kotlin.coroutines.EmptyCoroutineContext

class ExecutorComponentFactoryTest {
    @Test fun eachFactoryDispatchesOnItsQualifiedExecutor() {
        val ran = mutableListOf<String>()
        val names = mapOf(Background::class.java to "background", Lightweight::class.java to "lightweight",
            Blocking::class.java to "blocking", UiThread::class.java to "ui")
        // Running the task inline keeps the test synchronous, so the log is complete as soon as
        // dispatch returns.
        val container = object : ComponentContainer {
            @Suppress("UNCHECKED_CAST")
            override fun <T> get(type: Qualified<T>): T =
                Executor { ran += names.getValue(type.qualifier); it.run() } as T
        }
        with(ExecutorComponentFactory) {
            for (f in listOf(BACKGROUND, LIGHTWEIGHT, BLOCKING, UI))
                (f.create(container) as CoroutineDispatcher).dispatch(EmptyCoroutineContext) {}
        }
        assertEquals(listOf("background", "lightweight", "blocking", "ui"), ran)
    }
}
