// Stand-in for AdColony's container registry: containers and full-screen ads by session id, invalid-id reports
// and container teardown.
package registry;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import ad.command.AdContainer;
import ad.command.MessageHandler;
import ad.command.ServiceRegistry;
import logging.LogEntry;

public class ContainerRegistry {
    public final ConcurrentHashMap<String, Object> fullscreenAds = new ConcurrentHashMap<>();
    public final HashMap<String, AdContainer> containers = new HashMap<>();

    public static void reportInvalidId(String type, String id) {
        LogEntry.log(false, "Message '" + type + "' sent with invalid id: " + id, 0, 0);
    }

    public void destroyContainer(AdContainer container) {
        for (int i = 0; i < container.listenerNames.size(); i++) {
            ServiceRegistry.getInstance().remove(container.listenerNames.get(i), (MessageHandler) container.listeners.get(i));
        }
        containers.remove(container.adSessionId);
        container.removeAllViews();
    }
}
