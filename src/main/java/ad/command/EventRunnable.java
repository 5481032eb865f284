/*
 * Runs one deferred action chosen by an integer code, so a single Runnable class can be posted to
 * an executor for many unrelated jobs. Each instance carries the code plus two untyped objects,
 * the target and the payload, and run() casts them to whatever that code expects. The codes cover
 * several kinds of work: signal results, view and container setup, WebView creation and teardown,
 * JavaScript message dispatch, file-system commands answered by replying to an AdMessage, reward
 * callbacks, viewability events and the controller heartbeat. The file commands all follow one
 * pattern: refresh storage, do the work, reply with a success flag, then call FileSystem.finish on
 * the command's file system.
 */
package ad.command;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;
import com.google.android.gms.internal.ads.e7_2;
import com.iab.omid.library.adcolony.adsession.FriendlyObstructionPurpose;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPInputStream;

import batch.Batch;
import bridge.BridgeClient;
import core.AdCore;
import logging.LogEntry;
import mediation.RewardedAdHolder;
import mediation.RewardedRouter;
import registry.ContainerRegistry;
import results.AdErrorMapper;
import signals.SignalRequest;
import storage.FileSystem;
import tasks.SignalTask;
import text.StringUtil;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Immutable after construction. The meaning of target and payload depends entirely on type, and a
 * mismatch only shows up as a ClassCastException inside run().
 */
public final class EventRunnable implements Runnable {
    /**
     * Selects the branch in run(). Codes 0 to 7 go to the private helpers, and any code with no
     * case of its own falls to the heartbeat branch.
     */
    public final int type;
    public final Object target;
    public final Object payload;

    /**
     * Argument order is (type, target, payload). The constructor below takes the same values in
     * the reverse order. Both object slots accept any Object, so swapping them compiles and only
     * fails when run() casts.
     */
    public EventRunnable(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    // payload = String, target = SignalTask
    private void deliverResult() {
        // An empty signal counts as a failure and goes to holder.fail(). Any other string is
        // handed to onSuccess. A null payload throws at isEmpty() before either path.
        String signal = (String) this.payload;
        if (!signal.isEmpty()) {
            SignalRequest holder = (SignalRequest) ((SignalTask) this.target).request;
            ((SignalCallbacks) holder.callbacks).onSuccess(signal);
        } else {
            SignalRequest holder = (SignalRequest) ((SignalTask) this.target).request;
            holder.fail();
        }
    }

    // payload = String, target = FestivalWishViewHolder
    private void forwardString() {
        // The string is first passed through AdShutdown.parse, and only the parsed result reaches
        // bind.
        String value = (String) this.payload;
        ((FestivalWishViewHolder) this.target).bind(AdShutdown.parse(value));
    }

    // payload = String, target = BridgeClient
    private void forwardToBridge() {
        // Same parse step as forwardString, but the result goes to the bridge client's handle
        // method.
        String value = (String) this.payload;
        ((BridgeClient) this.target).handle(AdShutdown.parse(value));
    }

    // payload = Context, target = OverlayHost
    private void addOverlayView() {
        // The new view is stored on the host before it is laid out, so the host can reach it
        // later.
        OverlayHost host = (OverlayHost) this.target;
        host.overlayView = new StickerView(host, (Context) this.payload);

        // The side length is 4 scaled by the host density and truncated to int. For example,
        // density 2.0 gives an 8 px square, and density 1.5 gives 6 px.
        int size = (int) (host.density * 4.0f);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        // The top margin is the container height minus the same scaled size, with gravity 0, so
        // the square sits at the container's left bottom edge. For example, height 1000 and
        // density 2.0 give a top margin of 992.
        params.setMargins(0, host.container.height - (int) (host.density * 4.0f), 0, 0);
        params.gravity = 0;
        host.container.addView(host.overlayView, params);
    }

    // payload = AdMessage, target = ContainerAction
    private void createModuleWebView() {
        // Handles two paths. It either reuses an existing module WebView looked up by module_id,
        // or builds a fresh one. On success it registers the view under the message id and replies
        // with its module ids.
        ContainerAction action = (ContainerAction) this.target;
        AdMessage msg = (AdMessage) this.payload;
        AdContainer container = action.container;
        AdParams params = msg.params;
        int id = params.getInt("id");
        boolean isModule = params.getBoolean("is_module");
        AdSessionManager manager = AdCore.getManager();
        ModuleWebView moduleWebView = null;

        // For a module view, the instance must already be registered with the session manager. The
        // lookup only attaches and loads it into this container.
        if (isModule) {
            moduleWebView = (ModuleWebView) manager.moduleWebViews.get(params.getInt("module_id"));
            // An unknown module_id is logged and ends the call without any reply to the message.
            // The obstruction call with null still happens.
            if (moduleWebView == null) {
                LogEntry.log(false,
                        ((StringBuilder) LogEntry.begin(1, "Module WebView created with invalid id").value).toString(),
                        0,
                        0);
                container.addFriendlyObstruction(null, FriendlyObstructionPurpose.OTHER);
                return;
            } else {
                moduleWebView.attach(msg, id, container);
                moduleWebView.load();
            }
        } else {
            // Only RuntimeException is caught. Creation failing here logs the error and disables
            // the SDK through AdShutdown.disable() before returning without a reply.
            try {
                moduleWebView = ModuleWebView.create(container.context, msg, id, container);
            } catch (RuntimeException e) {
                AdSessionWrapper entry = new AdSessionWrapper(1);
                entry.appendString(e.toString() + ": during WebView initialization.");
                entry.appendString(" Disabling AdColony.");
                String text = ((StringBuilder) entry.value).toString();
                AdCore.getManager().getLogger().log(false, text, 0, 0);
                AdShutdown.disable();
                container.addFriendlyObstruction(null, FriendlyObstructionPurpose.OTHER);
                return;
            }
        }

        // The view goes into both maps under the same id. destroyWebView removes it from both, so
        // the two maps must stay in step.
        container.webViews.put(id, moduleWebView);
        container.views.put(id, moduleWebView);

        // The reply always carries module_id. It carries mraid_module_id only for MraidWebView
        // instances.
        AdParams reply = new AdParams();
        AdJson.putInt(moduleWebView.getWebViewModuleId(), reply, "module_id");
        if (moduleWebView instanceof MraidWebView) {
            AdJson.putInt(((MraidWebView) moduleWebView).getAdcModuleId(), reply, "mraid_module_id");
        }

        msg.reply(reply).send();
        // The obstruction is added after the reply is sent, and only on the success path with the
        // real view.
        container.addFriendlyObstruction(moduleWebView, FriendlyObstructionPurpose.OTHER);
    }

    // payload = AdMessage, target = ContainerAction
    private void destroyWebView() {
        // Removes the id from both maps before checking either. A half-registered id is therefore
        // dropped from whichever map held it and reported as invalid.
        ContainerAction action = (ContainerAction) this.target;
        AdMessage msg = (AdMessage) this.payload;
        AdContainer container = action.container;
        int id = msg.params.getInt("id");
        AdSessionManager manager = AdCore.getManager();
        View view = (View) container.views.remove(id);
        ModuleWebView moduleWebView = (ModuleWebView) container.webViews.remove(id);
        if (moduleWebView == null || view == null) {
            ContainerRegistry.reportInvalidId(msg.type, "" + id);
        } else {
            // AdcModuleWebView instances are also unregistered from the controller manager by
            // their module id, before the view leaves the container.
            if (moduleWebView instanceof AdcModuleWebView) {
                ControllerManager handler = manager.getControllerManager();
                handler.removeModule(((AdcWebView) (AdcModuleWebView) moduleWebView).getAdcModuleId());
            }
            container.removeView(moduleWebView);
        }
    }

    // target = AdcWebView, payload = String
    private final void dispatchMessages() {
        AdcWebView view = ((AdcWebView) this.target);
        // When messages are disabled on the view, the payload is dropped, not queued.
        if (!view.getEnableMessages()) {
            return;
        }
        // The payload is spliced raw into the script as the argument of ADC3_update, so it must
        // already be a valid JavaScript expression such as a JSON literal. The bridge id is
        // wrapped in single quotes.
        view.evaluate("NativeLayer.dispatch_messages(ADC3_update(" + ((String) this.payload) + "), '" + view.bridgeId + "');");
    }

    /**
     * Returns whether the canonical form of path lies under the folder named by base. Case 26 uses
     * it to keep bundle entries inside the extraction folder.
     */
    private static boolean isWithinFolder(String base, String path) throws IOException {
        File dir = new File(base).getAbsoluteFile();
        // A non-empty base without a trailing separator is treated as a folder plus a file-name
        // prefix, so its parent is used. With base "/data/ads/unit", the folder is "/data/ads/".
        // With base "/data/ads/", the folder is itself.
        if (!base.isEmpty() && !base.endsWith(File.separator)) {
            dir = dir.getParentFile();
        }
        String root = dir.getCanonicalPath();
        // The trailing separator keeps a sibling such as "/data/adsX" from matching the root
        // "/data/ads".
        if (!root.endsWith(File.separator)) {
            root = root + File.separator;
        }
        // getCanonicalPath resolves ".." and symbolic links. "/data/ads/../x" becomes "/data/x"
        // and is rejected.
        return new File(path).getCanonicalPath().startsWith(root);
    }

    // Closes what a failed read or write left open; closing an already closed stream does nothing.
    private static void closeQuietly(Closeable closeable) {
        // Failures while closing are ignored. Callers only use this from finally blocks, after the
        // reply has already been sent.
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
        }
    }

    private void notifyListener() {
        // The payload is the key into the manager's listener map. The target string becomes the
        // event's second value.
        String id = (String) this.payload;
        try {
            EventListener listener =
                    (EventListener) AdCore.getManager().listeners.get(id);
            // A missing listener is silently skipped.
            if (listener != null) {
                listener.onEvent(new ListenerEvent(id, (String) this.target));
            }
        } catch (RuntimeException e) {
        }
    }

    /**
     * Same fields as the first constructor, with parameters ordered (payload, target, type).
     */
    public EventRunnable(Object payload, Object target, int type) {
        this.type = type;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void run() {
        // The level passed to every flushLog call in run().
        final LogLevel level = LogLevel.LEVEL_0_DISABLED;
        final int actionId = this.type;
        final Object payload = this.payload;
        final Object target = this.target;
        // Each case casts target and payload to the types its branch expects.
        switch (actionId) {
            case 19: {
                FileCommand fileCommand = (FileCommand) target;
                AdMessage rx = (AdMessage) payload;
                AdParams params = rx.params;
                String filepath = params.getString("filepath");
                String dataString = params.getString("data");
                // The encoding is compared against "utf8" only. Any other value makes
                // FileSystem.write use its non-UTF-8 mode.
                boolean utf8 = params.getString("encoding").equals("utf8");
                // Each file command refreshes storage before touching the disk.
                AdCore.getManager().getStorage().refresh();
                AdParams in = new AdParams();
                try {
                    FileSystem.write(filepath, dataString, utf8);
                    AdJson.putBoolean(in, "success", true);
                    rx.reply(in).send();
                } catch (IOException e3) {
                    // An IOException from the write becomes a failure reply built by
                    // AdErrorMapper.
                    AdErrorMapper.putAndReply(in, "success", false, rx, in);
                }
                // finish runs after both the success reply and the failure reply, because the
                // catch does not return.
                FileSystem.finish(fileCommand.fileSystem);
                return;
            }
            case 15:
                ((AdActionRunnable) target).owner.reply((AdMessageData) payload).send();
                return;
            case 8: {
                FullscreenAd handler = (FullscreenAd)
                        ((ConcurrentHashMap) ((RegistryAction) target).registry.fullscreenAds)
                                .get(((AdMessage) payload).params.getString("id"));
                return;
            }
            case 9: {
                FullscreenAd handler2 = (FullscreenAd)
                        ((ConcurrentHashMap) ((RegistryAction) target).registry.fullscreenAds)
                                .get(((AdMessage) payload).params.getString("id"));
                return;
            }
            // Builds an ad container for a session from the message parameters. It then wires it
            // to the eight view create/destroy events, registers it under the session id and
            // replies with success.
            case 10: {
                ContainerRegistry registry = ((RegistryAction) target).registry;
                AdMessage msg = (AdMessage) payload;
                Context context = AdCore.context;
                // Without an application context, nothing is built and no reply is sent.
                if (context == null) {
                    return;
                }

                AdParams params2 = msg.params;
                String sessionId = params2.getString("ad_session_id");
                Context applicationContext = context.getApplicationContext();
                AdContainer container = new AdContainer(applicationContext);
                // Starts the cached measurements at zero, and every view map and listener list as
                // new and empty.
                container.lastScale = 0.0f;
                container.lastExposure = 0.0d;
                container.lastWidth = 0;
                container.lastHeight = 0;
                container.context = applicationContext;
                container.adSessionId = sessionId;
                // The default background -16777216 is opaque black as an Android ARGB int. The
                // transparent flag below replaces it with 0.
                container.setBackgroundColor(-16777216);
                container.videoViews = new HashMap<>();
                container.textViews = new HashMap<>();
                container.webViews = new HashMap<>();
                container.imageViews = new HashMap<>();
                container.moduleViews = new HashMap<>();
                container.nativeViews = new HashMap<>();
                container.views = new HashMap<>();
                container.listeners = new ArrayList<>();
                container.listenerNames = new ArrayList<>();
                AdParams adParams = msg.params;
                if (adParams.getBoolean("transparent")) {
                    container.setBackgroundColor(0);
                }
                container.setId(container.containerId = adParams.getInt("id"));
                container.width = adParams.getInt("width");
                container.height = adParams.getInt("height");
                container.listener = adParams.getInt("module_id");
                container.viewabilityEnabled = adParams.getBoolean("viewability_enabled");
                // fullscreen starts true only for container id 1. The width check further down can
                // set it back to false.
                boolean z = true;
                if (container.containerId != 1) {
                    z = false;
                }
                container.fullscreen = z;

                Rect safeArea;
                // Width and height both zero means the container takes its size from a screen
                // rectangle. fullScreenLayout chooses the full-screen or the visible rectangle,
                // and no layout params are set. Any other pair becomes fixed layout params.
                if (container.width == 0 && container.height == 0) {
                    if (container.fullScreenLayout) {
                        safeArea = AdSessionTasks.getFullScreenRect();
                    } else {
                        safeArea = AdSessionTasks.getVisibleRect();
                    }
                    container.width = safeArea.width();
                    container.height = safeArea.height();
                } else {
                    container.setLayoutParams(new FrameLayout.LayoutParams(container.width, container.height));
                }

                // Each ContainerAction gets an index from 0 to 7 and is registered globally under
                // its event name. It is also kept in container.listeners.
                ArrayList actions = container.listeners;
                ContainerAction action = new ContainerAction(container, 0);
                AdCore.addListener("VideoView.create", action);
                actions.add(action);
                actions = container.listeners;
                action = new ContainerAction(container, 1);
                AdCore.addListener("VideoView.destroy", action);
                actions.add(action);
                actions = container.listeners;
                action = new ContainerAction(container, 2);
                AdCore.addListener("WebView.create", action);
                actions.add(action);
                actions = container.listeners;
                action = new ContainerAction(container, 3);
                AdCore.addListener("WebView.destroy", action);
                actions.add(action);
                actions = container.listeners;
                action = new ContainerAction(container, 4);
                AdCore.addListener("TextView.create", action);
                actions.add(action);
                actions = container.listeners;
                action = new ContainerAction(container, 5);
                AdCore.addListener("TextView.destroy", action);
                actions.add(action);
                actions = container.listeners;
                action = new ContainerAction(container, 6);
                AdCore.addListener("ImageView.create", action);
                actions.add(action);
                actions = container.listeners;
                action = new ContainerAction(container, 7);
                AdCore.addListener("ImageView.destroy", action);
                actions.add(action);

                // The names are added in the same order as the actions above, so listeners and
                // listenerNames line up by index.
                container.listenerNames.add("VideoView.create");
                container.listenerNames.add("VideoView.destroy");
                container.listenerNames.add("WebView.create");
                container.listenerNames.add("WebView.destroy");
                container.listenerNames.add("TextView.create");
                container.listenerNames.add("TextView.destroy");
                container.listenerNames.add("ImageView.create");
                container.listenerNames.add("ImageView.destroy");

                container.videoView = new VideoView(container.context);
                // Visibility 8 is View.GONE, so the video view is hidden until something shows it.
                container.videoView.setVisibility(8);
                container.addView(container.videoView);
                container.setClipToPadding(false);

                // The viewability task starts 200 ms after setup, and only when the message
                // enabled viewability.
                if (container.viewabilityEnabled) {
                    boolean z2 = msg.params.getBoolean("advanced_viewability");
                    MainThreadExecutor.postDelayed(new ViewabilityTask(0, container, z2), 200L);
                }

                ((HashMap) registry.containers).put(sessionId, container);
                // A width of zero marks a full-screen container. It must pair with a fullscreen ad
                // already registered under the same session id, which then gets this container. A
                // missing ad is reported as an invalid id and no success reply is sent.
                if (params2.getInt("width") == 0) {
                    FullscreenAd fullscreenAd = (FullscreenAd) ((ConcurrentHashMap) registry.fullscreenAds).get(sessionId);
                    if (fullscreenAd == null) {
                        ContainerRegistry.reportInvalidId(msg.type, sessionId);
                        return;
                    }
                    fullscreenAd.container = container;
                } else {
                    container.fullscreen = false;
                }

                AdParams reply = new AdParams();
                AdJson.putBoolean(reply, "success", true);
                msg.reply(reply).send();
                return;
            }
            case 11: {
                ContainerRegistry registry = ((RegistryAction) target).registry;
                AdMessage msg = (AdMessage) payload;
                String sessionId = msg.params.getString("ad_session_id");
                // The container is looked up by session id in the same map that case 10 fills. An
                // unknown id is reported as invalid and nothing is destroyed.
                AdContainer container = (AdContainer) ((HashMap) registry.containers).get(sessionId);
                if (container == null) {
                    ContainerRegistry.reportInvalidId(msg.type, sessionId);
                } else {
                    registry.destroyContainer(container);
                }
                return;
            }
            case 21: {
                FileCommand fileCommand = (FileCommand) target;
                AdMessage rx = (AdMessage) payload;
                String filepath = rx.params.getString("filepath");
                AdCore.getManager().getStorage().refresh();
                AdParams in = new AdParams();
                // File.list returns null when the path is not a readable directory, and that
                // becomes the failure reply. An empty directory yields success with an empty
                // entries array.
                String[] fileList = new File(filepath).list();
                if (fileList != null) {
                    AdSessionWrapper result = AdJson.newArray();
                    for (String str : fileList) {
                        AdParams tempInfo = new AdParams();
                        AdJson.putString(tempInfo, "filename", str);
                        // The child path is built with StringUtil.join, and each entry is tagged
                        // with is_folder according to whether that child is a directory.
                        if (new File(StringUtil.join(filepath, str)).isDirectory()) {
                            AdJson.putBoolean(tempInfo, "is_folder", true);
                        } else {
                            AdJson.putBoolean(tempInfo, "is_folder", false);
                        }
                        result.addJson(tempInfo);
                    }
                    AdJson.putBoolean(in, "success", true);
                    AdJson.putArray(in, "entries", result);
                    rx.reply(in).send();
                } else {
                    AdErrorMapper.putAndReply(in, "success", false, rx, in);
                }
                FileSystem.finish(fileCommand.fileSystem);
                return;
            }
            case 22: {
                FileCommand fileCommand = (FileCommand) target;
                AdMessage rx = (AdMessage) payload;
                AdParams params2 = rx.params;
                String filepath = params2.getString("filepath");
                String encoding = params2.getString("encoding");
                // Unlike the write command, a missing encoding is tolerated here and treated as
                // non-UTF-8.
                boolean utf82 = encoding != null && encoding.equals("utf8");
                AdCore.getManager().getStorage().refresh();
                AdParams in = new AdParams();
                try {
                    StringBuilder data = FileSystem.read(filepath, utf82);
                    AdJson.putBoolean(in, "success", true);
                    AdJson.putString(in, "data", data.toString());
                    rx.reply(in).send();
                } catch (IOException e4) {
                    AdErrorMapper.putAndReply(in, "success", false, rx, in);
                }
                FileSystem.finish(fileCommand.fileSystem);
                return;
            }
            case 16: {
                com.bumptech.glide.manager.s_2 dialogHolder = (com.bumptech.glide.manager.s_2) target;
                // Sets flag c before showing the builder's dialog, then keeps the dialog returned
                // by show() in f.
                dialogHolder.c = true;
                dialogHolder.f = ((AlertDialog.Builder) payload).show();
                return;
            }
            case 17:
                ((List) ((Batch) target).items).add((PendingEntry) payload);
                return;
            case 0:
                notifyListener();
                return;
            case 7:
                dispatchMessages();
                return;
            case 2:
                forwardString();
                return;
            case 3:
                forwardToBridge();
                return;
            case 1:
                deliverResult();
                return;
            case 4:
                addOverlayView();
                return;
            case 5:
                createModuleWebView();
                return;
            case 6:
                destroyWebView();
                return;
            case 18:
                ((ControllerWebView) payload).start();
                ((AdSessionManager) target).getLogger().flush();
                return;
            case 13: {
                // Rewards are routed by zone_id. No holder for the zone, or no callback on it,
                // means the message is ignored.
                AdMessage rx2d = ((AdMessage) payload);
                AdParams params2d = rx2d.params;
                int amountD = params2d.getInt("reward_amount");
                String name = params2d.getString("reward_name");
                boolean success = params2d.getBoolean("success");
                String zone_id = params2d.getString("zone_id");
                RewardedAdHolder rewardedAd;
                rewardedAd = RewardedRouter.getAdForZone(zone_id);
                if (rewardedAd != null) {
                    MediationRewardedAdCallback adCallback = rewardedAd.callback;
                    if (adCallback != null) {
                        // Video completion is reported whether or not the reward succeeded. The
                        // reward itself, built from reward_name and reward_amount, is granted only
                        // when success is true.
                        adCallback.onVideoComplete();
                        if (success) {
                            e7_2 mediationAdReward = new e7_2(name, amountD, 0);
                            rewardedAd.callback.onUserEarnedReward(mediationAdReward);
                        }
                    }
                }
                return;
            }
            case 27: {
                FileCommand fileCommand = (FileCommand) target;
                AdMessage rx = (AdMessage) payload;
                String dir = rx.params.getString("filepath");
                AdCore.getManager().getStorage().refresh();
                AdParams in = new AdParams();
                try {
                    // File.mkdir creates only the last path segment. It returns false if the
                    // folder exists or its parent is missing, and that gives a normal reply with
                    // success false. Only a thrown exception goes through AdErrorMapper.
                    if (new File(dir).mkdir()) {
                        AdJson.putBoolean(in, "success", true);
                        rx.reply(in).send();
                    } else {
                        AdJson.putBoolean(in, "success", false);
                        rx.reply(in).send();
                    }
                } catch (Exception e) {
                    AdErrorMapper.putAndReply(in, "success", false, rx, in);
                }
                FileSystem.finish(fileCommand.fileSystem);
                return;
            }
            case 12: {
                // target = ControllerManager, payload = Context
                AdParams info = AdCore.getManager().getDeviceInfo().info;
                AdParams meta = new AdParams();
                AdJson.putString(info, "os_name", "android");
                AdJson.putString(meta, "filepath",
                        (String) AdCore.getManager().getStorage().basePath + "7bf3a1e7bbd31e612eda3310c2cdb8075c43c6b5");
                AdJson.putObject(meta, "info", info);
                AdJson.putInt(0, meta, "m_origin");
                // messageId is post-incremented, so each controller message takes the current
                // value and the next one gets a number one higher.
                AdJson.putInt(((ControllerManager) target).messageId++, meta, "m_id");
                AdJson.putString(meta, "m_type", "Controller.create");
                AdMessage controller = new AdMessage(meta);
                try {
                    Context context = (Context) payload;
                    new ControllerWebView(context, 1, controller).initialize();
                    return;
                } catch (RuntimeException e) {
                    AdSessionWrapper entry = new AdSessionWrapper(1);
                    entry.appendString(e.toString() + ": during WebView initialization.");
                    entry.appendString(" Disabling AdColony.");
                    entry.flushLog(level);
                    AdShutdown.disable();
                    return;
                }
            }
            case 23: {
                FileCommand fileCommand = (FileCommand) target;
                AdMessage rx = (AdMessage) payload;
                String filepath = rx.params.getString("filepath");
                String newFilename = rx.params.getString("new_filepath");
                AdCore.getManager().getStorage().refresh();
                AdParams in = new AdParams();
                try {
                    // File.renameTo returns false without throwing on many failures, and those
                    // become a plain reply with success false.
                    if (new File(filepath).renameTo(new File(newFilename))) {
                        AdJson.putBoolean(in, "success", true);
                        rx.reply(in).send();
                    } else {
                        AdJson.putBoolean(in, "success", false);
                        rx.reply(in).send();
                    }
                } catch (Exception e2) {
                    AdErrorMapper.putAndReply(in, "success", false, rx, in);
                }
                FileSystem.finish(fileCommand.fileSystem);
                return;
            }
            case 14: {
                // The event is wrapped twice. The inner object holds session_type, session_id and
                // the event name. It is serialized to a string as the outer message field, with
                // type iab_hook, and sent to the controller.
                AdParams params3 = new AdParams();
                AdParams actionParams = new AdParams();
                OmidSessionTracker tracker = (OmidSessionTracker) target;
                AdJson.putInt(tracker.sessionType, actionParams, "session_type");
                AdJson.putString(actionParams, "session_id", tracker.sessionId);
                AdJson.putString(actionParams, "event", (String) payload);
                AdJson.putString(params3, "type", "iab_hook");
                AdJson.putString(params3, "message", actionParams.toString());
                AdMessage eventMsg = new AdMessage(0, params3, "CustomMessage.controller_send");
                eventMsg.send();
                return;
            }
            case 20: {
                AdMessage rx = (AdMessage) payload;
                File file = new File(rx.params.getString("filepath"));
                FileCommand fileCommand = (FileCommand) target;
                AdCore.getManager().getStorage().refresh();
                AdParams in = new AdParams();
                // Both outcomes go through AdErrorMapper.putAndReply, which differ only in the
                // success flag.
                if (FileSystem.delete(file)) {
                    AdErrorMapper.putAndReply(in, "success", true, rx, in);
                } else {
                    AdErrorMapper.putAndReply(in, "success", false, rx, in);
                }
                FileSystem.finish(fileCommand.fileSystem);
                return;
            }
            case 24: {
                FileCommand fileCommand = (FileCommand) target;
                AdMessage rx = (AdMessage) payload;
                String checkFile = rx.params.getString("filepath");
                AdCore.getManager().getStorage().refresh();
                AdParams in = new AdParams();
                try {
                    // On success, result holds whether the path exists. On an exception, result is
                    // forced to false alongside the failure reply.
                    AdJson.putBoolean(in, "result", new File(checkFile).exists());
                    AdJson.putBoolean(in, "success", true);
                    rx.reply(in).send();
                } catch (Exception e5) {
                    AdJson.putBoolean(in, "result", false);
                    AdErrorMapper.putAndReply(in, "success", false, rx, in);
                    e5.printStackTrace();
                }
                FileSystem.finish(fileCommand.fileSystem);
                return;
            }
            // Reads a byte range of a file, optionally gunzipped. The bytes are either written to
            // output_filepath or returned inline as data, and size is reported either way.
            case 25: {
                FileCommand fileCommand = (FileCommand) target;
                AdMessage rx = (AdMessage) payload;
                AdParams params2d = rx.params;
                String filepath = params2d.getString("filepath");
                AdCore.getManager().getStorage().refresh();
                AdParams in = new AdParams();
                int size;
                InputStream inputStream = null;
                FileOutputStream fos = null;
                int totalByteCount;
                try {
                    int offset = params2d.getInt("offset");
                    size = params2d.getInt("size");
                    boolean gunzip = params2d.getBoolean("gunzip");
                    String outputFilepath = params2d.getString("output_filepath");
                    // The source is a RangeInputStream over the file, built with offset and size.
                    // When gunzip is set, the GZIP stream wraps it, so the reported size counts
                    // decompressed bytes.
                    inputStream = new RangeInputStream(new FileInputStream(filepath), offset, size);
                    if (gunzip) {
                        inputStream = new GZIPInputStream(inputStream, 1024);
                    }
                    totalByteCount = 0;
                    // An empty output_filepath selects the inline reply. Any other value streams
                    // the bytes to that file in 1024-byte chunks.
                    if (!outputFilepath.equals("")) {
                        fos = new FileOutputStream(outputFilepath);
                        byte[] buffer = new byte[1024];
                        while (true) {
                            int bytesRead = inputStream.read(buffer, 0, 1024);
                            if (bytesRead < 0) {
                                break;
                            }
                            fos.write(buffer, 0, bytesRead);
                            totalByteCount += bytesRead;
                        }
                        fos.close();
                        AdJson.putInt(totalByteCount, in, "size");
                    } else {
                        // available() only sets the builder's initial capacity. The loop keeps
                        // reading until read returns -1.
                        StringBuilder contents = new StringBuilder(inputStream.available());
                        byte[] buffer2 = new byte[1024];
                        while (true) {
                            int bytesRead2 = inputStream.read(buffer2, 0, 1024);
                            if (bytesRead2 < 0) {
                                break;
                            }
                            // ISO-8859-1 maps each byte to exactly one char, so binary data
                            // survives and length() equals the byte count. For example, 2500 bytes
                            // arrive as 1024, 1024 and 452 and report size 2500.
                            contents.append(new String(buffer2, 0, bytesRead2, "ISO-8859-1"));
                        }
                        AdJson.putInt(contents.length(), in, "size");
                        AdJson.putString(in, "data", contents.toString());
                    }
                    inputStream.close();
                    AdJson.putBoolean(in, "success", true);
                    rx.reply(in).send();
                } catch (IOException e6) {
                    AdErrorMapper.putAndReply(in, "success", false, rx, in);
                } catch (OutOfMemoryError e7) {
                    AdSessionWrapper n = new AdSessionWrapper(1);
                    n.appendString("Out of memory error - disabling AdColony.");
                    n.flushLog(level);
                    AdCore.getManager().disable();
                    AdErrorMapper.putAndReply(in, "success", false, rx, in);
                } finally {
                    // The streams were already closed on the success path. These calls cover exits
                    // through exceptions, and closing a closed stream is harmless.
                    closeQuietly(fos);
                    closeQuietly(inputStream);
                }
                FileSystem.finish(fileCommand.fileSystem);
                return;
            }
            // Unpacks a bundle file into several files whose names come from bundle_filenames. It
            // replies with the size of each extracted file, then deletes the bundle.
            case 26: {
                FileCommand fileCommand = (FileCommand) target;
                AdMessage rx = (AdMessage) payload;
                String filepath = rx.params.getString("filepath");
                String comp_filepath = rx.params.getString("bundle_path");
                AdSessionWrapper extract_filenames = AdJson.getArray(rx.params, "bundle_filenames");
                AdCore.getManager().getStorage().refresh();
                AdParams in = new AdParams();
                RandomAccessFile raf = null;
                FileOutputStream out = null;
                // The label lets the failure branches leave the try with break extract. That skips
                // the success reply and the bundle deletion, but finally and FileSystem.finish
                // still run.
                extract:
                try {
                    File comp_file = new File(comp_filepath);
                    raf = new RandomAccessFile(comp_file, "r");
                    byte[] buffer3 = new byte[32];
                    // The first int of the bundle is skipped. The second is the number of entries.
                    raf.readInt();
                    int filecount = raf.readInt();
                    AdSessionWrapper file_sizes = new AdSessionWrapper(2);
                    byte[] data_buffer = new byte[1024];
                    for (int i2 = 0; i2 < filecount; i2++) {
                        // each bundle entry header is 44 bytes, after an 8-byte file header
                        long currentAddress = (i2 * 44) + 8;
                        raf.seek(currentAddress);
                        // Within a header, 32 bytes go into buffer3 and one int is skipped. Then
                        // come the data offset and data length, which add up to the 44 bytes.
                        raf.read(buffer3);
                        raf.readInt();
                        int offset3 = raf.readInt();
                        int len3 = raf.readInt();
                        file_sizes.addInt(len3);
                        String uncompressedFilepath;
                        try {
                            // filepath is used as a plain prefix for each name, so it normally
                            // ends with a separator. A missing name at this index fails the whole
                            // unpack.
                            uncompressedFilepath = filepath + ((JSONArray) extract_filenames.value).get(i2);
                        } catch (JSONException e3) {
                            AdSessionWrapper n2 = new AdSessionWrapper(1);
                            n2.appendString("Couldn't extract file name at index ");
                            n2.appendInt(i2);
                            n2.appendString(" unpacking ad unit bundle at ");
                            n2.appendString(comp_filepath);
                            n2.flushLog(level);
                            AdJson.putBoolean(in, "success", false);
                            rx.reply(in).send();
                            break extract;
                        }
                        // Each target path is checked against filepath with isWithinFolder, so a
                        // name that leaves the folder stops extraction there with a failure reply.
                        // Files written for earlier entries stay on disk.
                        if (!isWithinFolder(filepath, uncompressedFilepath)) {
                            AdSessionWrapper n4 = new AdSessionWrapper(1);
                            n4.appendString("Invalid file name at index ");
                            n4.appendInt(i2);
                            n4.appendString(" unpacking ad unit bundle at ");
                            n4.appendString(comp_filepath);
                            n4.flushLog(level);
                            raf.close();
                            AdJson.putBoolean(in, "success", false);
                            rx.reply(in).send();
                            break extract;
                        }
                        raf.seek(offset3);
                        out = new FileOutputStream(uncompressedFilepath);
                        // The entry is copied in whole 1024-byte blocks, then the remainder. For
                        // example, a length of 2500 gives 2 full blocks and 452 bytes.
                        int times3 = len3 / 1024;
                        int rem3 = len3 % 1024;
                        for (int j = 0; j < times3; j++) {
                            raf.read(data_buffer, 0, 1024);
                            out.write(data_buffer, 0, 1024);
                        }
                        raf.read(data_buffer, 0, rem3);
                        out.write(data_buffer, 0, rem3);
                        out.close();
                    }
                    raf.close();
                    // The bundle is deleted only after every entry has been extracted.
                    comp_file.delete();
                    AdJson.putBoolean(in, "success", true);
                    AdJson.putArray(in, "file_sizes", file_sizes);
                    rx.reply(in).send();
                } catch (IOException e8) {
                    // An IOException anywhere, including opening the bundle, is logged with the
                    // bundle path and answered with a failure reply.
                    LogEntry.log(true,
                            ((StringBuilder) StringUtil.begin(1, "Failed to find or open ad unit bundle at path: ", comp_filepath).value)
                                    .toString(), 0, 0);
                    AdErrorMapper.putAndReply(in, "success", false, rx, in);
                } catch (OutOfMemoryError e9) {
                    AdSessionWrapper n3 = new AdSessionWrapper(1);
                    n3.appendString("Out of memory error - disabling AdColony.");
                    n3.flushLog(level);
                    AdCore.getManager().disable();
                    AdErrorMapper.putAndReply(in, "success", false, rx, in);
                } finally {
                    closeQuietly(out);
                    closeQuietly(raf);
                }
                FileSystem.finish(fileCommand.fileSystem);
                return;
            }
            default: {
                // Any type without its own case lands here as a controller heartbeat check.
                // Clearing pendingCheck comes first, so the check no longer counts as outstanding.
                ControllerHeartbeat heartbeat = (ControllerHeartbeat) target;
                heartbeat.pendingCheck = null;
                // If the core is not initialized, the check ends without rescheduling, which stops
                // the heartbeat cycle.
                if (AdCore.isInitialized()) {
                    AdSessionManager mgr2 = AdCore.getManager();
                    androidx.emoji2.text.w_2 hb = (androidx.emoji2.text.w_2) payload;
                    // When a() returns 0 and heartbeats are enabled, the manager handles a timeout
                    // and the details are logged. The heartbeat then stops instead of
                    // rescheduling.
                    if (hb.a() == 0L && mgr2.heartbeatSettings.enabled) {
                        mgr2.handleHeartbeatTimeout();
                        AdSessionWrapper timeoutWrapper = new AdSessionWrapper(1);
                        timeoutWrapper.appendString("Controller heartbeat timeout occurred. ");
                        timeoutWrapper.appendString("Timeout set to: " + hb.b + " ms. ");
                        timeoutWrapper.appendString("Interval set to: " + mgr2.heartbeatInterval + " ms. ");
                        timeoutWrapper.appendString("Heartbeat last reply: ");
                        AdSessionWrapper reply5 = (AdSessionWrapper) heartbeat.lastReply;
                        // The last reply is appended as "null" when none has been recorded.
                        if (reply5 != null) {
                            ((StringBuilder) timeoutWrapper.value).append(reply5.toString());
                        } else {
                            ((StringBuilder) timeoutWrapper.value).append("null");
                        }
                        String text = ((StringBuilder) timeoutWrapper.value).toString();
                        AdCore.getManager().getLogger().log(true, text, 0, 0);
                        heartbeat.stop();
                        return;
                    }
                    // A stopped manager ends the cycle. Otherwise the heartbeat task is posted
                    // again after the manager's interval.
                    if (mgr2.stopped) {
                        heartbeat.stop();
                        return;
                    }
                    MainThreadExecutor.postDelayed((Runnable) heartbeat.heartbeatTask, mgr2.heartbeatInterval);
                }
                return;
            }
        }
    }
}
