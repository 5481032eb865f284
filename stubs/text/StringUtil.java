// Stand-in for AdColony's string helpers: a log builder from two parts, and path joining.
package text;

import ad.command.AdSessionWrapper;
import logging.LogEntry;

public class StringUtil {
    public static AdSessionWrapper begin(int type, String first, String second) {
        return LogEntry.create(type, first + second);
    }

    public static String join(String folder, String name) {
        return folder + name;
    }
}
