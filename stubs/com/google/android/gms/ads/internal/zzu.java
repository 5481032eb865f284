// Stand-in for the Mobile Ads SDK's service locator (zzu): zzo() gives the exception reporter.
package com.google.android.gms.ads.internal;

import android.util.Log;

public final class zzu {
    private static final zzu INSTANCE = new zzu();

    public static zzu zzo() {
        return INSTANCE;
    }

    public void zzw(Throwable e, String where) {
        Log.w("Ads", where, e);
    }
}
