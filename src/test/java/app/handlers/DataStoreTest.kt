/*
 * Drives SingleProcessDataStore by sending messages straight to storeUpdateCoroutine inside
 * runBlocking, then checks the deferred result, the state flow and the file on disk. The file
 * comes from a lambda, so a test can reassign the captured variable to point the store somewhere
 * else between messages. activeFiles is a shared registry of open paths. Closing the store goes
 * through UiCallback with kind 0.
 */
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

    private fun SingleProcessDataStore.send(msg: Message) = runBlocking { storeUpdateCoroutine(msg) }
    /**
     * Returns the update's deferred result, which the tests expect to be complete already because
     * send blocks until the message is handled.
     */
    private fun SingleProcessDataStore.update(f: (String?) -> String?) = UpdateMessage(f).also { send(it) }.result

    @Test fun updateReadsAppliesAndWritesOnlyChanges() {
        val file = File(tmp.root, "store.txt")
        val store = SingleProcessDataStore { file }
        assertEquals("x", store.update { (it ?: "") + "x" }.getCompleted())
        assertEquals("x", file.readText())
        assertEquals("xy", store.update { it + "y" }.getCompleted())
        assertEquals("xy", (store.state.value as Data).data)
        // The held data is used, and an unchanged result is not written.
        file.writeText("outside")
        assertEquals("xy", store.update { it }.getCompleted())
        assertEquals("outside", file.readText())
        // A failing transform fails the update and keeps the state.
        val failed = store.update { error("no") }
        assertEquals("no", failed.getCompletionExceptionOrNull()!!.message)
        assertEquals("xy", (store.state.value as Data).data)
    }

    @Test fun readRequestsFollowTheState() {
        // A folder cannot be read as a file, so the first read fails and leaves a ReadException
        // state.
        var file: File = tmp.newFolder()
        val store = SingleProcessDataStore { file }
        val unread = ReadMessage(null)
        store.send(unread)
        val failed = store.state.value as ReadException
        // An update while reads fail reads again and fails with the read error.
        assertTrue(store.update { "z" }.getCompletionExceptionOrNull() is java.io.IOException)
        file = File(tmp.root, "ok.txt").apply { writeText("data") }
        val current = store.state.value
        // A read request that carries an older state than the current one is ignored and leaves
        // the state as it is.
        store.send(ReadMessage(failed))
        assertSame(current, store.state.value)
        store.send(ReadMessage(current))
        assertEquals("data", (store.state.value as Data).data)
        file.writeText("new")
        // Once data is held, a read request does not go back to the file, so the new contents stay
        // unseen.
        store.send(ReadMessage(store.state.value))
        assertEquals("data", (store.state.value as Data).data)
        // The path stays registered while the store is open.
        assertTrue(file.absolutePath in SingleProcessDataStore.activeFiles)
        // Closing with an error ends the store: reads throw, updates fail with that error.
        val end = IllegalStateException("closed")
        (UiCallback(store, 0) as (Any?) -> Any?)(end)
        assertFalse(file.absolutePath in SingleProcessDataStore.activeFiles)
        assertSame(end, (store.state.value as Final).error)
        assertEquals("Can't read in final state.", runCatching { store.send(ReadMessage(null)) }.exceptionOrNull()!!.message)
        assertSame(end, store.update { "z" }.getCompletionExceptionOrNull())
    }

    @Test fun closeWithoutErrorReleasesFileOnly() {
        val file = File(tmp.root, "s.txt")
        val store = SingleProcessDataStore { file }
        store.send(ReadMessage(null))
        val state = store.state.value
        (UiCallback(store, 0) as (Any?) -> Any?)(null)
        // A close without an error keeps the last state exactly as it was.
        assertSame(state, store.state.value)
        assertFalse(file.absolutePath in SingleProcessDataStore.activeFiles)
    }

    @Test fun cancelHandlerFailsPendingUpdate() {
        val pending = UpdateMessage({ it })
        // A null cause completes the pending result with a CancellationException carrying the
        // fixed message; a given cause is passed on as is.
        CancelHandler(pending, null)
        val e = pending.result.getCompletionExceptionOrNull()
        assertTrue(e is CancellationException)
        assertEquals("DataStore scope was cancelled before updateData could complete", e!!.message)
        val other = UpdateMessage({ it })
        val boom = RuntimeException("boom")
        CancelHandler(other, boom)
        assertSame(boom, other.result.getCompletionExceptionOrNull())
        // A read message has no result to fail, and the handler must not throw for it.
        CancelHandler(ReadMessage(null), boom)
    }
}
