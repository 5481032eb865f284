/*
 * Handles the result of a Google Play services App Set ID task and records it on the owning
 * DisplayScale. A successful task stores the id and passes it to the callback when one is set; a
 * failed task logs the stack trace and reports the error when a callback is set. Either way the
 * owner's appSetIdState is updated with true at the end, so the state changes on failure as well.
 */
package ad.command;

import android.util.Log;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import logging.LogEntry;

public final class AppSetIdListener implements OnCompleteListener<AppSetIdInfo> {
    public final FontViewHolder callback;
    public final DisplayScale owner;

    public AppSetIdListener(DisplayScale displayScale) {
        this.owner = displayScale;
        this.callback = null;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task<AppSetIdInfo> task) {
        boolean isSuccessful = task.isSuccessful();
        FontViewHolder callback = this.callback;
        DisplayScale displayScale = this.owner;
        if (isSuccessful) {
            AppSetIdInfo result = task.getResult();
            displayScale.appSetId = result.getId();
            if (callback != null) {
                callback.onAppSetId(displayScale.appSetId);
            }
        } else {
            Throwable exception;
            // A failed task without an exception still gets a Throwable, so the log message and
            // the error report always have something to show.
            if (task.getException() != null) {
                exception = task.getException();
            } else {
                exception = new Throwable("Task failed with unknown exception.");
            }
            AdSessionWrapper message = LogEntry.create(1, "App Set ID is not available. Unexpected exception occurred: ");
            message.appendString(Log.getStackTraceString(exception));
            LogEntry.log(true, ((StringBuilder) message.value).toString(), 0, 1);
            if (callback != null) {
                FontViewHolder.onAppSetIdError(exception);
            }
        }
        displayScale.appSetIdState.update(true);
    }
}
