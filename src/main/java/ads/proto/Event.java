/*
 * Declares the Event message with one shared default instance; l answers according to its int
 * argument.
 */
package ads.proto;

import r8.c0_2;

// Element message of EventBatch.batch_.
public final class Event extends c0_2 {

    public static final Event defaultInstance = new Event();

    static {
        c0_2.x(Event.class, defaultInstance);
    }

    @Override
    public final Object l(int m) {
        // 1 gives the byte 1, 4 a new Event, 6 the shared default instance, and any other value
        // null.
        return m == 1 ? (Object) (byte) 1 : m == 4 ? new Event() : m == 6 ? defaultInstance : null;
    }
}
