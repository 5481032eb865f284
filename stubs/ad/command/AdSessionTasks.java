// Stand-in for AdColony's device data collector: base data, first (advertising id, behind firstGate) and second
// (App Set ID, behind secondGate) data; screen rectangles.
package ad.command;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;


import core.AdCore;

public class AdSessionTasks {
    public final DelayGate firstGate = new DelayGate();
    public final DelayGate secondGate;
    public final DisplayScale displayScale;
    public String advertiserId = "";

    public AdSessionTasks(DisplayScale displayScale) {
        this.displayScale = displayScale;
        this.secondGate = displayScale.appSetIdState;
    }

    public AdMessageData getBaseData() {
        AdMessageData data = new AdMessageData();
        AdJson.putString(data, "os_name", "android");
        AdJson.putString(data, "os_version", Build.VERSION.RELEASE);
        AdJson.putString(data, "device_model", Build.MODEL);
        return data;
    }

    public AdMessageData getFirstData() {
        AdMessageData data = new AdMessageData();
        AdJson.putString(data, "advertiser_id", advertiserId);
        return data;
    }

    public AdMessageData getSecondData() {
        AdMessageData data = new AdMessageData();
        AdJson.putString(data, "app_set_id", displayScale.appSetId);
        return data;
    }

    public static Rect getFullScreenRect() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
    }

    public static Rect getVisibleRect() {
        Rect rect = getFullScreenRect();
        if (AdCore.context instanceof Activity) {
            ((Activity) AdCore.context).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        }
        return rect;
    }
}
