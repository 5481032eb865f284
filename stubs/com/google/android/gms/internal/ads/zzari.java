// Stand-in for the Mobile Ads SDK's ad-request listener (zzari).
package com.google.android.gms.internal.ads;

public interface zzari {
    void zza(zzarn request);
}
