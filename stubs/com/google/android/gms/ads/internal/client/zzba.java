// Stand-in for the Mobile Ads SDK's flag store (zzba): zza(flag) answers the flag's current value.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.zzbep;

public final class zzba {
    private static final zzba INSTANCE = new zzba();

    public static zzba zzc() {
        return INSTANCE;
    }

    public Object zza(zzbep flag) {
        return flag.value;
    }
}
