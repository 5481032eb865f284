package app.handlers

import java.io.File
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A single-process store of one text file. [g] holds its state: q0_2.a before the first read, c_2 with the data,
 * m_2 after a failed read, l_2 once the store has ended. Messages go through storeUpdateCoroutine.
 */
class o0_2(private val produceFile: () -> File) {
    val g = MutableStateFlow<Any>(q0_2.a)

    fun b(): File = produceFile()

    /** Reads the file into the state; a missing file reads as null data. */
    fun e() {
        synchronized(k) { j.add(b().absolutePath) }
        g.value = try {
            c_2(b().takeIf { it.exists() }?.readText())
        } catch (t: Throwable) {
            m_2(t)
        }
    }

    companion object {
        /** Paths of the files that active stores hold, guarded by [k]. */
        val j = mutableSetOf<String>()
        val k = Any()

        /** Applies the update (reading first unless data is held), writes a changed result and completes the message with it. */
        fun a(store: o0_2, msg: r_2) {
            msg.b.completeWith(runCatching {
                (store.g.value as? l_2)?.let { throw it.a }
                if (store.g.value !is c_2) store.e()
                (store.g.value as? m_2)?.let { throw it.a }
                val current = (store.g.value as c_2).a
                val updated = msg.a(current)
                if (updated != current) {
                    store.b().writeText(updated.orEmpty())
                    store.g.value = c_2(updated)
                }
                updated
            })
        }
    }
}

/** A message to the store. */
abstract class s_2

/** Read request; [a] is the state the sender last saw. */
class q_2(val a: Any?) : s_2()

/** Update request: the transform [a] and the result [b] it completes. */
class r_2(val a: (String?) -> String?, val b: CompletableDeferred<String?> = CompletableDeferred()) : s_2()

/** State: the data read. */
class c_2(val a: String?)

/** State: the read failed with [a]. */
class m_2(val a: Throwable)

/** State: the store ended with [a]; no more reads. */
class l_2(val a: Throwable)

/** State: nothing read yet. */
class q0_2 private constructor() {
    companion object {
        val a = q0_2()
    }
}
