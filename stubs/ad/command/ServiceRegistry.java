// Stand-in for AdColony's native message registry: handlers by message type; dispatch hands a message to them.
package ad.command;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceRegistry {
    private static final ServiceRegistry instance = new ServiceRegistry();
    public final Map<String, List<MessageHandler>> handlers = new HashMap<>();

    public static ServiceRegistry getInstance() {
        return instance;
    }

    public synchronized void add(String type, MessageHandler handler) {
        handlers.computeIfAbsent(type, k -> new ArrayList<>()).add(handler);
    }

    public synchronized void remove(String type, MessageHandler handler) {
        List<MessageHandler> list = handlers.get(type);
        if (list != null) list.remove(handler);
    }

    public void dispatch(AdMessage message) {
        List<MessageHandler> list;
        synchronized (this) {
            list = new ArrayList<>(handlers.getOrDefault(message.type, new ArrayList<>()));
        }
        for (MessageHandler handler : list) handler.handle(message);
    }

    public synchronized void clear() {
        handlers.clear();
    }
}
