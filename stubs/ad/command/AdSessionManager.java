// Stand-in for AdColony's controller, the one singleton behind AdCore's accessors: sessions, modules, listeners,
// storage, device info, launch and heartbeat state.
package ad.command;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import core.AdCore;
import logging.LogEntry;

public class AdSessionManager {
    public final session.SessionRegistry registry = new session.SessionRegistry();
    public AdSessionInfo currentSession;
    public final Map<Integer, ModuleWebView> moduleWebViews = new HashMap<>();
    public final Map<String, EventListener> listeners = new HashMap<>();
    public final DisplayScale displayScale = new DisplayScale();
    public final AdSessionTasks sessionTasks = new AdSessionTasks(displayScale);
    public final ControllerManager controllerManager = new ControllerManager();
    public final Storage storage = new Storage();
    public final DeviceInfo deviceInfo = new DeviceInfo();
    public final HeartbeatSettings heartbeatSettings = new HeartbeatSettings();
    public final LogEntry logger = new LogEntry();
    public final ExecutorService webServices = AdTasks.executor;
    public long heartbeatInterval = 30000L;
    public boolean stopped;
    public boolean controllerLoaded;
    public String controllerUrl = "";
    public String controllerSha1 = "";
    public String launchStatus = "";
    public AdMessageData launchResponse;

    public session.SessionRegistry getSessionRegistry() {
        return registry;
    }

    public AdSessionTasks getSessionTasks() {
        return sessionTasks;
    }

    public DisplayScale getDisplayScale() {
        return displayScale;
    }

    public ControllerManager getControllerManager() {
        return controllerManager;
    }

    public Storage getStorage() {
        return storage;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public LogEntry getLogger() {
        return logger;
    }

    public LogEntry getLog() {
        return logger;
    }

    public void disable() {
        stopped = true;
    }

    public void handleHeartbeatTimeout() {
        controllerLoaded = false;
    }

    public void handleLaunchFailure() {
        LogEntry.log(false, "Launch server request failed.", 0, 0);
    }

    public void applyLaunchResponse(AdMessageData response) {
        AdMessageData heartbeat = response.getObject("heartbeat");
        heartbeatSettings.enabled = heartbeat.getBoolean("enabled");
        if (heartbeat.getInt("interval") > 0) heartbeatInterval = heartbeat.getInt("interval");
    }

    public static class Storage {
        public Object first;
        public Object basePath;

        Storage() {
            refresh();
        }

        public void refresh() {
            String root = AdCore.context != null ? AdCore.context.getFilesDir().getPath() : System.getProperty("java.io.tmpdir");
            first = basePath = root + "/adc3/";
            new File(root, "adc3").mkdirs();
        }
    }

    public static class DeviceInfo {
        public final AdParams info = new AdParams();
    }

    public static class HeartbeatSettings {
        public boolean enabled;
    }
}
