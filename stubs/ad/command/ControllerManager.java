// Stand-in for AdColony's controller module manager: outgoing messages (outbox, then native handlers), module ids.
package ad.command;

import java.util.ArrayList;
import java.util.List;

import core.AdCore;

public class ControllerManager {
    public int messageId;
    public final List<AdMessage> outbox = new ArrayList<>();

    public void send(AdMessage message) {
        synchronized (outbox) {
            outbox.add(message);
        }
        ServiceRegistry.getInstance().dispatch(message);
    }

    public void removeModule(int moduleId) {
        AdCore.getManager().moduleWebViews.remove(moduleId);
    }
}
