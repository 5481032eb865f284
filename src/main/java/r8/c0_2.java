/*
 * Keeps one default instance per message class in a shared concurrent map that x fills or
 * overwrites, while each subclass answers requests through l. ConcurrentHashMap rejects null keys
 * and values.
 */
package r8;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// The project's small protobuf-lite message base. l(m) is a message's dispatch: 1 is-initialized,
// 2 set-initialized, 3 message info, 4 new instance, 5 new builder, 6 default instance, 7 parser.
public abstract class c0_2 {
    public static final Map<Class<?>, c0_2> defaults = new ConcurrentHashMap<>();

    public abstract Object l(int m);

    public static void x(Class<?> type, c0_2 defaultInstance) {
        defaults.put(type, defaultInstance);
    }
}
