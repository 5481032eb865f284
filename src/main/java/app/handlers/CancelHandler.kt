package app.handlers

import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CancellationException

/** Fails the pending result of an update message with the given error, or a cancellation if there is none. */
object CancelHandler : Lambda<Unit>(2), (Message, Throwable?) -> Unit {
    /**
     * Messages other than UpdateMessage are ignored.
     */
    override fun invoke(upstream: Message, exception: Throwable?) {
        when (upstream) {
            // Only update messages carry a result to complete.
            is UpdateMessage -> {
                // A null error becomes a CancellationException, so the pending result is failed
                // either way and never left open.
                val exception = exception
                    ?: CancellationException(
                        "DataStore scope was cancelled " +
                                "before updateData could complete"
                    )
                val completion = upstream.result
                completion.completeExceptionally(exception)
            }
        }
    }
}
