package app.handlers

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File

/** The single-file store: update messages, read requests by state, cancellation and the close handler. */
class DataStoreTest {
    @get:Rule val tmp = TemporaryFolder()

    private fun o0_2.send(msg: s_2) = runBlocking { storeUpdateCoroutine(msg) }
    private fun o0_2.update(f: (String?) -> String?) = r_2(f).also { send(it) }.b

    @Test fun updateReadsAppliesAndWritesOnlyChanges() {
        val file = File(tmp.root, "store.txt")
        val store = o0_2 { file }
        assertEquals("x", store.update { (it ?: "") + "x" }.getCompleted())
        assertEquals("x", file.readText())
        assertEquals("xy", store.update { it + "y" }.getCompleted())
        assertEquals("xy", (store.g.value as c_2).a)
        // The held data is used, and an unchanged result is not written.
        file.writeText("outside")
        assertEquals("xy", store.update { it }.getCompleted())
        assertEquals("outside", file.readText())
        // A failing transform fails the update and keeps the state.
        val failed = store.update { error("no") }
        assertEquals("no", failed.getCompletionExceptionOrNull()!!.message)
        assertEquals("xy", (store.g.value as c_2).a)
    }

    @Test fun readRequestsFollowTheState() {
        var file: File = tmp.newFolder()
        val store = o0_2 { file }
        val unread = q_2(null)
        store.send(unread)
        val failed = store.g.value as m_2
        // An update while reads fail reads again and fails with the read error.
        assertTrue(store.update { "z" }.getCompletionExceptionOrNull() is java.io.IOException)
        file = File(tmp.root, "ok.txt").apply { writeText("data") }
        val current = store.g.value
        store.send(q_2(failed))
        assertSame(current, store.g.value)
        store.send(q_2(current))
        assertEquals("data", (store.g.value as c_2).a)
        file.writeText("new")
        store.send(q_2(store.g.value))
        assertEquals("data", (store.g.value as c_2).a)
        assertTrue(file.absolutePath in o0_2.j)
        // Closing with an error ends the store: reads throw, updates fail with that error.
        val end = IllegalStateException("closed")
        (UiCallback(store, 0) as (Any?) -> Any?)(end)
        assertFalse(file.absolutePath in o0_2.j)
        assertSame(end, (store.g.value as l_2).a)
        assertEquals("Can't read in final state.", runCatching { store.send(q_2(null)) }.exceptionOrNull()!!.message)
        assertSame(end, store.update { "z" }.getCompletionExceptionOrNull())
    }

    @Test fun closeWithoutErrorReleasesFileOnly() {
        val file = File(tmp.root, "s.txt")
        val store = o0_2 { file }
        store.send(q_2(null))
        val state = store.g.value
        (UiCallback(store, 0) as (Any?) -> Any?)(null)
        assertSame(state, store.g.value)
        assertFalse(file.absolutePath in o0_2.j)
    }

    @Test fun cancelHandlerFailsPendingUpdate() {
        val pending = r_2({ it })
        CancelHandler(pending, null)
        val e = pending.b.getCompletionExceptionOrNull()
        assertTrue(e is CancellationException)
        assertEquals("DataStore scope was cancelled before updateData could complete", e!!.message)
        val other = r_2({ it })
        val boom = RuntimeException("boom")
        CancelHandler(other, boom)
        assertSame(boom, other.b.getCompletionExceptionOrNull())
        CancelHandler(q_2(null), boom)
    }
}
