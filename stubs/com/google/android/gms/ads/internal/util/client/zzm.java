// Stand-in for the Mobile Ads SDK's client logger (zzm).
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public final class zzm {
    public static void zzh(String message, Throwable e) {
        Log.e("Ads", message, e);
    }

    public static void zze(String message) {
        Log.d("Ads", message);
    }
}
