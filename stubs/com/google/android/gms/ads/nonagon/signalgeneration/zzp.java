// Stand-in for the Mobile Ads SDK's signal event reporter (zzp): zzd records one action with its parameters.
package com.google.android.gms.ads.nonagon.signalgeneration;

import android.util.Pair;

import com.google.android.gms.internal.ads.zzdvh;

public final class zzp {
    public static void zzd(zzdvh reporter, Object request, String action, Pair... params) {
        StringBuilder event = new StringBuilder(action);
        for (Pair p : params) {
            event.append('&').append(p.first).append('=').append(p.second);
        }
        reporter.events.add(event.toString());
    }
}
