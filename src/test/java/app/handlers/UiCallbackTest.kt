/*
 * Exercises UiCallback as a function object: call builds one from a target and an integer kind,
 * then invokes it with one argument. Each test pins the results of a few kinds. The kinds cover
 * filtering, completing a future, resuming a continuation, collection and string helpers, and
 * rebuilding a throwable.
 */
package app.handlers

import android.view.View
import androidx.concurrent.futures.ResolvableFuture
import com.google.firebase.storage.ListResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

/** UiCallback's kinds that are not screen actions. */
@RunWith(RobolectricTestRunner::class)
class UiCallbackTest {
    private fun call(target: Any?, kind: Int, o: Any?) = (UiCallback(target, kind) as (Any?) -> Any?)(o)

    @Test fun sharedElementAndDeepLinkFilters() {
        val view = View(RuntimeEnvironment.getApplication()).apply { transitionName = "hero" }
        // Kind 1 keeps a map entry only when its view's transition name is in the given set.
        assertEquals(true, call(setOf("hero"), 1, mapOf("k" to view).entries.first()))
        assertEquals(false, call(setOf("other"), 1, mapOf("k" to view).entries.first()))
        val link = i1.b0_2(listOf("id"), lazy { mapOf("q" to i1.y_2(listOf("name"))) }, lazy { listOf("frag") })
        // Kind 2 answers true only for a name that is not in any of the three lists given to the
        // target.
        assertEquals(listOf(false, false, false, true), listOf("id", "name", "frag", "extra").map { call(link, 2, it) })
    }

    @Test fun futureCompletionFollowsTheError() {
        val cancelled = ResolvableFuture.create<Any?>()
        // A CancellationException cancels the future. Any other error fails it, and the cause seen
        // through get is the error's own cause when it has one, otherwise the error itself.
        call(cancelled, 4, CancellationException())
        assertTrue(cancelled.isCancelled)
        val cause = IllegalStateException("cause")
        val wrapped = ResolvableFuture.create<Any?>()
        call(wrapped, 4, RuntimeException(cause))
        assertSame(cause, runCatching { wrapped.get() }.exceptionOrNull()!!.cause)
        val plain = ResolvableFuture.create<Any?>()
        val e = RuntimeException("plain")
        call(plain, 4, e)
        assertSame(e, runCatching { plain.get() }.exceptionOrNull()!!.cause)
        val done = ResolvableFuture.create<Any?>().apply { set(1) }
        call(done, 4, null)
        // A null error is accepted for a future that is already done but rejected for a pending
        // one.
        assertTrue(runCatching { call(ResolvableFuture.create<Any?>(), 4, null) }.exceptionOrNull() is IllegalArgumentException)
        var ran = false
        // With kind 99 the target block is simply run.
        call(se.h_2 { ran = true }, 99, null)
        assertTrue(ran)
    }

    @Test fun continuationsResumeWithListedItemsOrUnit() {
        val got = mutableListOf<Result<Any?>>()
        val cont = Continuation<Any?>(EmptyCoroutineContext) { got += it }
        val items = listOf<Any?>(null, null)
        val result = ListResult::class.java.getDeclaredConstructor(List::class.java, List::class.java)
            .apply { isAccessible = true }.newInstance(items, emptyList<Any>())
        // Kind 6 resumes with the items of the list result, and kind 17 resumes with Unit, in call
        // order.
        call(cont, 6, result)
        call(cont, 17, null)
        assertEquals(listOf(Result.success(items), Result.success(Unit)), got)
    }

    @Test fun collectionAndTextHelpers() {
        val list = arrayListOf<String>()
        // Kind 14 renders an element, printing the collection itself as the fixed placeholder
        // text.
        assertEquals("(this Collection)", call(list, 14, list))
        assertEquals("5", call(list, 14, 5))
        call(list, 15, "a")
        assertEquals(listOf("a"), list)
        // Kind 16 takes the substring over an inclusive range, so 1..3 of hello gives ell.
        assertEquals("ell", call("hello", 16, 1..3))
    }

    @Test fun throwableCopyKeptOnlyWithOriginalMessage() {
        val e = IllegalStateException("msg")
        // Kind 18 keeps the copy when its message equals the original's message or the original's
        // toString, as RuntimeException(t) gives. A different message or a constructor that throws
        // gives null.
        val same = call({ t: Throwable -> RuntimeException(t.message, t) }, 18, e) as Throwable
        assertEquals("msg", same.message)
        assertTrue(call({ t: Throwable -> RuntimeException(t) }, 18, e) is RuntimeException)
        assertNull(call({ _: Throwable -> RuntimeException("other") }, 18, e))
        assertNull(call({ _: Throwable -> error("ctor fails") }, 18, e))
    }
}
