// Stand-in for the Mobile Ads SDK's signal callback (zzdhx): zza gets the signals, zzb the failure message.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nonagon.signalgeneration.zzax;

public class zzdhx {
    public zzax signals;
    public String error;

    public void zza(zzax signals) {
        this.signals = signals;
    }

    public void zzb(String error) {
        this.error = error;
    }
}
