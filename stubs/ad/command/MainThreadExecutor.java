// Stand-in for AdColony's main-thread poster.
package ad.command;

import android.os.Handler;
import android.os.Looper;

public class MainThreadExecutor {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static void postDelayed(Runnable runnable, long millis) {
        handler.postDelayed(runnable, millis);
    }
}
