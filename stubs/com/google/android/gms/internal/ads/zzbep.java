// Stand-in for the Mobile Ads SDK's flag table (zzbep): zzjI turns webview-init retries on, zzjJ caps them.
package com.google.android.gms.internal.ads;

public final class zzbep {
    public static final zzbep zzjI = new zzbep(Boolean.TRUE);
    public static final zzbep zzjJ = new zzbep(3);

    public Object value;

    public zzbep(Object value) {
        this.value = value;
    }
}
