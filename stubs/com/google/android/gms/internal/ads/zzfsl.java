// Stand-in for the Mobile Ads SDK's latency listener (zzfsl).
package com.google.android.gms.internal.ads;

public interface zzfsl {
    void zza(int eventId, long value);

    void zzb(int eventId, long value, String valueStr);
}
