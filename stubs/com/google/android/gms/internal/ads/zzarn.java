// Stand-in for the Mobile Ads SDK's network ad request (zzarn).
package com.google.android.gms.internal.ads;

public class zzarn {
}
