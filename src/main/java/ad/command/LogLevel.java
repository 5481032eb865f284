/*
 * Immutable pair of a numeric level and an enabled flag, with four shared constants covering
 * levels 0 and 1 in both states.
 */
package ad.command;

public final class LogLevel {
    public static final LogLevel LEVEL_0_DISABLED = new LogLevel(0, false);
    public static final LogLevel LEVEL_0_ENABLED = new LogLevel(0, true);
    public static final LogLevel LEVEL_1_DISABLED = new LogLevel(1, false);
    public static final LogLevel LEVEL_1_ENABLED = new LogLevel(1, true);
    public final boolean enabled;
    public final int level;

    public LogLevel(int level, boolean enabled) {
        this.level = level;
        this.enabled = enabled;
    }
}
