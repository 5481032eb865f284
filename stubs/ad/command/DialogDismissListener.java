// Stand-in for AdColony's queue of work waiting for the launch response; flushPending() runs and clears it.
package ad.command;

import java.util.ArrayList;
import java.util.List;

public class DialogDismissListener {
    public static final List<Runnable> pending = new ArrayList<>();

    public static void flushPending() {
        List<Runnable> list;
        synchronized (pending) {
            list = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable runnable : list) runnable.run();
    }
}
