// Stand-in for AdColony's heartbeat timeout timer: b = timeout in ms, a() = ms left (0 once timed out).
package androidx.emoji2.text;

public class w_2 {
    public final long b;
    private final long start = System.currentTimeMillis();

    public w_2(long timeoutMillis) {
        b = timeoutMillis;
    }

    public long a() {
        return Math.max(0L, start + b - System.currentTimeMillis());
    }
}
