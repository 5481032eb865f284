package app.handlers

import app.handlers.c_2
import app.handlers.l_2
import app.handlers.m_2
import app.handlers.o0_2
import app.handlers.q0_2
import app.handlers.q_2
import app.handlers.r_2
import app.handlers.s_2

/**
 * q_2 messages trigger a read depending on the current state, and r_2 messages are handed to
 * o0_2.a.
 */
suspend fun o0_2.storeUpdateCoroutine(msg: s_2) {
    when (msg) {
        is q_2 -> {
            val currentState = g.value
            when {
                // Nothing to read while the state is c_2.
                currentState !is c_2 -> {
                    when (currentState) {
                        is m_2 -> when {
                            // Read again only if the state is still the one the message saw.
                            currentState === msg.a -> {
                                e()
                            }

                            else -> {
                            }
                        }
                        // In state q0_2.a a read always runs.
                        q0_2.a -> {
                            e()
                        }

                        is l_2 -> {
                            // l_2 is final, so a read request there fails instead of reading.
                            throw IllegalStateException("Can't read in final state.")
                        }
                    }
                }

            }
        }

        is r_2 -> o0_2.a(this, msg)
    }
}
