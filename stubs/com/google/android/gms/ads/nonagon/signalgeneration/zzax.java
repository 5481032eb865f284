// Stand-in for the Mobile Ads SDK's collected query signals (zzax).
package com.google.android.gms.ads.nonagon.signalgeneration;

public class zzax {
}
