package app.handlers


/**
 * Read messages trigger a read depending on the current state, and update messages are handed to
 * SingleProcessDataStore.applyUpdate.
 */
suspend fun SingleProcessDataStore.storeUpdateCoroutine(msg: Message) {
    when (msg) {
        is ReadMessage -> {
            val currentState = state.value
            when {
                // Nothing to read while the state is Data.
                currentState !is Data -> {
                    when (currentState) {
                        is ReadException -> when {
                            // Read again only if the state is still the one the message saw.
                            currentState === msg.seen -> {
                                read()
                            }

                            else -> {
                            }
                        }
                        // In state UnInitialized.instance a read always runs.
                        UnInitialized.instance -> {
                            read()
                        }

                        is Final -> {
                            // Final is the last state, so a read request there fails instead of reading.
                            throw IllegalStateException("Can't read in final state.")
                        }
                    }
                }

            }
        }

        is UpdateMessage -> SingleProcessDataStore.applyUpdate(this, msg)
    }
}
