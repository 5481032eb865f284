/*
 * A c0_2 subclass over loadTimeoutMs_ and showTimeoutMs_; its l override returns, by request
 * number, a byte 1, null, a j1_2 naming those fields, a fresh instance, MessageFactory(5, null),
 * the default instance, or a b0_2 created once.
 */
package ads.proto;

import r8.b0_2;
import r8.c0_2;
import r8.j1_2;

public final class TimeoutConfig extends c0_2 {

    public static volatile b0_2 parser;
    public static final TimeoutConfig defaultInstance = new TimeoutConfig();

    static {
        c0_2.x(TimeoutConfig.class, defaultInstance);
    }

    // Generated-message dispatch: each index selects one operation.
    @Override
    public final Object l(int m) {
        if (m == 0) {
            throw null;
        }
        // Case labels are one less than the request, so l(6) yields the default instance and l(1)
        // the byte 1.
        return switch (m - 1) {
            case 0 -> (byte) 1;
            case 1 -> null;
            case 2 -> new j1_2(defaultInstance, "", new Object[]{"loadTimeoutMs_", "showTimeoutMs_"});
            case 3 -> new TimeoutConfig();
            case 4 -> new MessageFactory(5, null);
            case 5 -> defaultInstance;
            case 6 -> {
                b0_2 parser = TimeoutConfig.parser;
                if (parser == null) {
                    synchronized (TimeoutConfig.class) {
                        parser = TimeoutConfig.parser;
                        // The locked recheck means a thread that lost the race reuses the b0_2
                        // already stored.
                        if (parser == null) {
                            parser = new b0_2();
                            TimeoutConfig.parser = parser;
                        }
                    }
                }
                yield parser;
            }
            default -> throw new UnsupportedOperationException();
        };
    }
}
