// Stand-in for Volley's handler-backed delivery executor.
package logging;

import android.os.Handler;

import java.util.concurrent.Executor;

import ad.command.AdSessionWrapper;

public class HandlerRunner implements Executor {
    private final Handler handler;

    public HandlerRunner(AdSessionWrapper owner, Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable runnable) {
        handler.post(runnable);
    }
}
