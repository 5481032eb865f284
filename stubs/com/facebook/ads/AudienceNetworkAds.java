// Stand-in for Audience Network's AudienceNetworkAds; noFill is a test switch that makes every load answer NO_FILL.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static boolean noFill;
    private static boolean initialized;

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    public static void initialize(Context context) {
        initialized = true;
    }
}
