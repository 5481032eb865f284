// Stand-in for the AdMob SDK's MobileAds; noFill is a test switch that makes every AdMob load answer "No fill".
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static boolean noFill;

    /**
     * Empty here, unlike AdMob, which starts the SDK.
     */
    public static void initialize(Context context) {
    }
}
