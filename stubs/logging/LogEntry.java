// Stand-in for AdColony's logger: log builders and log(send, text, kind, level), which prints the levels up to
// SettingsHolder.level and queues the ones to send until flush().
package logging;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import ad.command.AdSessionWrapper;
import ad.command.SettingsHolder;

public class LogEntry {
    public static final List<String> queued = new ArrayList<>();

    public static AdSessionWrapper create(int type, String text) {
        AdSessionWrapper builder = new AdSessionWrapper(type);
        builder.appendString(text);
        return builder;
    }

    public static AdSessionWrapper begin(int type, String text) {
        return create(type, text);
    }

    public static void log(boolean send, String text, int kind, int level) {
        if (level > SettingsHolder.level) return;
        Log.println(level == 0 ? Log.ERROR : Log.INFO, "AdColony", text);
        if (send) synchronized (queued) {
            queued.add(text);
        }
    }

    public static void showAlert(boolean send, String text, int kind, int level) {
        log(send, text, kind, level);
    }

    public static void flush() {
        synchronized (queued) {
            queued.clear();
        }
    }
}
