// Stand-in for the Mobile Ads SDK's latency reporter holder (zzj): its log (i) keeps each reported timing.
package com.google.android.gms.ads.internal;

import java.util.ArrayList;
import java.util.List;

public class zzj {
    public final Log i = new Log();

    public static final class Log {
        public final List<String> events = new ArrayList<>();

        public void zze(int eventId, long elapsed, String value) {
            events.add(eventId + ":" + elapsed + ":" + value);
        }

        public void zzd(int eventId, long elapsed) {
            events.add(eventId + ":" + elapsed);
        }
    }
}
