// Stand-in for AdColony's task and utility helpers: main-thread posting, the worker pool, sha1, uuids, orientation
// and view positions.
package ad.command;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;

import core.AdCore;

public class AdTasks {
    public static final ThreadPoolExecutor executor = (ThreadPoolExecutor) Executors.newCachedThreadPool();

    public static void post(Runnable runnable) {
        MainThreadExecutor.handler.post(runnable);
    }

    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else post(runnable);
    }

    public static boolean tryExecute(ExecutorService service, Runnable runnable) {
        try {
            service.execute(runnable);
            return true;
        } catch (RejectedExecutionException e) {
            return false;
        }
    }

    public static String computeSha1(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    public static String createUuid() {
        return UUID.randomUUID().toString();
    }

    // 0 portrait, 1 landscape, 2 unknown.
    public static int getOrientation(Context context) {
        int orientation = context == null ? 0 : context.getResources().getConfiguration().orientation;
        return orientation == 1 ? 0 : orientation == 2 ? 1 : 2;
    }

    public static Context getCurrentContext() {
        return AdCore.context;
    }

    public static int getViewX(AdView view) {
        return location(view)[0];
    }

    public static int getViewY(AdView view) {
        return location(view)[1];
    }

    private static int[] location(AdView view) {
        int[] xy = new int[2];
        if (view instanceof View) ((View) view).getLocationOnScreen(xy);
        float density = DisplayScale.getDensity();
        return new int[]{(int) (xy[0] / density), (int) (xy[1] / density)};
    }
}
