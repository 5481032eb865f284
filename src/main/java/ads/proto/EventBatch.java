/*
 * A c0_2 subclass holding one h0_2 field, batch, which every constructed instance starts at
 * i1_2.f. Its l override serves the shared default instance, new instances, an EventBatchBuilder,
 * a j1_2 pairing batch_ with Event.class, and a b0_2 created on first use.
 */
package ads.proto;

import r8.b0_2;
import r8.c0_2;
import r8.h0_2;
import r8.i1_2;
import r8.j1_2;

public final class EventBatch extends c0_2 {

    public static volatile b0_2 parser;
    public static final EventBatch defaultInstance = new EventBatch();
    /**
     * Refers to i1_2.f until reassigned; the default instance built during class initialization
     * holds that same value.
     */
    public h0_2 batch;

    static {
        c0_2.x(EventBatch.class, defaultInstance);
    }

    public EventBatch() {
        this.batch = i1_2.f;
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
            case 2 -> new j1_2(defaultInstance, "", new Object[]{"batch_", Event.class});
            case 3 -> new EventBatch();
            case 4 -> new EventBatchBuilder(defaultInstance);
            case 5 -> defaultInstance;
            case 6 -> {
                b0_2 parser = EventBatch.parser;
                if (parser == null) {
                    synchronized (EventBatch.class) {
                        parser = EventBatch.parser;
                        // Recheck under the class lock, so only the first thread to get here
                        // creates the b0_2.
                        if (parser == null) {
                            parser = new b0_2();
                            EventBatch.parser = parser;
                        }
                    }
                }
                yield parser;
            }
            default -> throw new UnsupportedOperationException();
        };
    }
}
