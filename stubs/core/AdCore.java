// Stand-in for AdColony's global access point: the one controller (under four accessor names), the app context and
// native message handler registration.
package core;

import android.content.Context;

import ad.command.AdSessionManager;
import ad.command.MessageHandler;
import ad.command.ServiceRegistry;

public class AdCore {
    public static Context context;
    private static AdSessionManager manager;

    public static synchronized AdSessionManager get() {
        if (manager == null) manager = new AdSessionManager();
        return manager;
    }

    public static AdSessionManager getManager() {
        return get();
    }

    public static AdSessionManager getSessionManager() {
        return get();
    }

    public static AdSessionManager getController() {
        return get();
    }

    public static boolean isInitialized() {
        return context != null;
    }

    public static void addListener(String type, MessageHandler handler) {
        ServiceRegistry.getInstance().add(type, handler);
    }
}
