package app.handlers

import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CancellationException
import app.handlers.r_2
import app.handlers.s_2

/** Fails the pending result of an update message with the given error, or a cancellation if there is none. */
object CancelHandler : Lambda<Unit>(2), (s_2, Throwable?) -> Unit {
    /**
     * Messages other than r_2 are ignored.
     */
    override fun invoke(upstream: s_2, exception: Throwable?) {
        when (upstream) {
            // Only update messages carry a result to complete.
            is r_2 -> {
                // A null error becomes a CancellationException, so the pending result is failed
                // either way and never left open.
                val exception = exception
                    ?: CancellationException(
                        "DataStore scope was cancelled " +
                                "before updateData could complete"
                    )
                val completion = upstream.b
                completion.completeExceptionally(exception)
            }
        }
    }
}
