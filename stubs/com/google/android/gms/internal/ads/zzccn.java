// Stand-in for the Mobile Ads SDK's request queue (zzccn): zzd takes one ad request.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class zzccn {
    public final List<zzarn> requests = new ArrayList<>();

    public void zzd(zzarn request) {
        requests.add(request);
    }
}
