// Stand-in for the Mobile Ads SDK's signal generator (zzaj): its reporter (m), retry count (E), success flag (D)
// and the webview initialisation it retries (e).
package com.google.android.gms.ads.nonagon.signalgeneration;

import com.google.android.gms.internal.ads.zzdvh;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class zzaj {
    public final zzdvh m = new zzdvh();
    public final AtomicInteger E = new AtomicInteger();
    public final AtomicBoolean D = new AtomicBoolean();
    public int initializations;

    public void e() {
        initializations++;
    }
}
