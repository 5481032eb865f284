// Stand-in for the Mobile Ads SDK's future callback (zzgfp): zzb on success, zza on failure.
package com.google.android.gms.internal.ads;

public interface zzgfp {
    void zza(Throwable e);

    void zzb(Object result);
}
