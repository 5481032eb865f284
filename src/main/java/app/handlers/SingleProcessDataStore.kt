/*
 * Keeps one text file's contents in a state flow and applies updates to it. read loads the file
 * into the state. applyUpdate reads first when needed, runs the transform, writes the file only
 * when the text changes, and then completes the message's deferred. activeFiles, guarded by lock,
 * records every path a store has read.
 */
package app.handlers

import java.io.File
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A single-process store of one text file. [state] holds its state: UnInitialized.instance before the first read, Data with the data,
 * ReadException after a failed read, Final once the store has ended. Messages go through storeUpdateCoroutine.
 */
class SingleProcessDataStore(private val produceFile: () -> File) {
    /**
     * Starts at the shared UnInitialized instance and is typed Any, so it can hold any of the
     * state classes.
     */
    val state = MutableStateFlow<Any>(UnInitialized.instance)

    /**
     * produceFile runs again on every call, so the file is not cached.
     */
    fun file(): File = produceFile()

    /** Reads the file into the state; a missing file reads as null data. */
    fun read() {
        // The path is added on every read, but the set keeps one entry per path.
        synchronized(lock) { activeFiles.add(file().absolutePath) }
        // A missing file gives Data(null), and any Throwable becomes ReadException instead of
        // escaping. The state is replaced even when data was already held.
        state.value = try {
            Data(file().takeIf { it.exists() }?.readText())
        } catch (t: Throwable) {
            ReadException(t)
        }
    }

    companion object {
        /** Paths of the files that active stores hold, guarded by [lock]. */
        val activeFiles = mutableSetOf<String>()
        val lock = Any()

        /** Applies the update (reading first unless data is held), writes a changed result and completes the message with it. */
        fun applyUpdate(store: SingleProcessDataStore, msg: UpdateMessage) {
            // runCatching sends every throw, whether from Final, a failed read or the transform,
            // into the result instead of to the caller.
            msg.result.completeWith(runCatching {
                (store.state.value as? Final)?.let { throw it.error }
                // Reads only when no data is held, so a ReadException state is retried once per
                // update.
                if (store.state.value !is Data) store.read()
                (store.state.value as? ReadException)?.let { throw it.error }
                val current = (store.state.value as Data).data
                val updated = msg.transform(current)
                // Compared with equals: turning "a" into "a" writes nothing, while turning "a"
                // into "ab" writes the file and updates the state.
                if (updated != current) {
                    // Null is written as an empty file while the state keeps null, so a later
                    // fresh read gives an empty string.
                    store.file().writeText(updated.orEmpty())
                    store.state.value = Data(updated)
                }
                updated
            })
        }
    }
}

/** A message to the store. */
abstract class Message

/** Read request; [seen] is the state the sender last saw. */
class ReadMessage(val seen: Any?) : Message()

/** Update request: the [transform] and the [result] it completes. */
class UpdateMessage(val transform: (String?) -> String?, val result: CompletableDeferred<String?> = CompletableDeferred()) : Message()

/** State: the [data] read. */
class Data(val data: String?)

/** State: the read failed with [error]. */
class ReadException(val error: Throwable)

/** State: the store ended with [error]; no more reads. */
class Final(val error: Throwable)

/** State: nothing read yet. */
class UnInitialized private constructor() {
    companion object {
        /**
         * The only instance, since the constructor is private, so all stores share it as their
         * starting state.
         */
        val instance = UnInitialized()
    }
}
