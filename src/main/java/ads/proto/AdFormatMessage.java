/*
 * A c0_2 subclass whose l override answers request numbers 1 through 7 with a byte 1, null, a j1_2
 * over the field name adFormat_, a new instance, a MessageFactory, the shared default instance, or
 * a b0_2 created on first use. Class initialization builds the default instance and passes it with
 * the class to c0_2.x.
 */
package ads.proto;

import r8.b0_2;
import r8.c0_2;
import r8.j1_2;

public final class AdFormatMessage extends c0_2 {

    public static volatile b0_2 parser;
    public static final AdFormatMessage defaultInstance = new AdFormatMessage();

    static {
        c0_2.x(AdFormatMessage.class, defaultInstance);
    }

    // Generated-message dispatch: each index selects one operation.
    @Override
    public final Object l(int m) {
        // l(0) throws a NullPointerException before any case is tried.
        if (m == 0) {
            throw null;
        }
        // Cases sit one below the request, so l(7) reaches the b0_2 case; l(Integer.MIN_VALUE)
        // wraps to Integer.MAX_VALUE and lands in default.
        switch (m - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[]{"adFormat_"};
                return new j1_2(defaultInstance, "", objects);
            }
            case 3: {
                return new AdFormatMessage();
            }
            case 4: {
                return new MessageFactory(3, 0);
            }
            case 5: {
                return defaultInstance;
            }
            case 6: {
                b0_2 parser = AdFormatMessage.parser;
                if (parser == null) {
                    synchronized (AdFormatMessage.class) {
                        parser = AdFormatMessage.parser;
                        if (parser == null) {
                            parser = new b0_2();
                            AdFormatMessage.parser = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }
}
