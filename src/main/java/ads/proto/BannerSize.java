/*
 * A c0_2 subclass over width_ and height_ whose l override maps request numbers 1 through 7 to
 * fixed results, including a SizeBuilder seeded with the default instance and a b0_2 created once.
 * Any other number, zero included, throws.
 */
package ads.proto;

import r8.b0_2;
import r8.c0_2;
import r8.j1_2;

public final class BannerSize extends c0_2 {

    public static volatile b0_2 parser;
    public static final BannerSize defaultInstance = new BannerSize();

    static {
        c0_2.x(BannerSize.class, defaultInstance);
    }

    // Generated-message dispatch: each index selects one operation.
    @Override
    public final Object l(int m) {
        if (m == 0) {
            throw null;
        }
        return switch (m - 1) {
            case 0 -> (byte) 1;
            case 1 -> null;
            case 2 -> new j1_2(defaultInstance, "", new Object[]{"width_", "height_"});
            case 3 -> new BannerSize();
            case 4 -> new SizeBuilder(defaultInstance);
            case 5 -> defaultInstance;
            case 6 -> {
                // Double-checked lazy setup: the unlocked volatile read skips locking once a b0_2
                // exists, and the locked recheck keeps two racing threads from storing different
                // ones.
                b0_2 parser = BannerSize.parser;
                if (parser == null) {
                    synchronized (BannerSize.class) {
                        parser = BannerSize.parser;
                        if (parser == null) {
                            parser = new b0_2();
                            BannerSize.parser = parser;
                        }
                    }
                }
                yield parser;
            }
            default -> throw new UnsupportedOperationException();
        };
    }
}
