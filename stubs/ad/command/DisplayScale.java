// Stand-in for AdColony's device-info holder: App Set ID with its ready gate, and the display density.
package ad.command;

import android.content.res.Resources;

public class DisplayScale {
    public String appSetId = "";
    public final DelayGate appSetIdState = new DelayGate();

    public static float getScale() {
        return getDensity();
    }

    public static float getDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }
}
