// Stand-in for the Mobile Ads SDK's event reporter (zzdvh): the events reported so far.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class zzdvh {
    public final List<String> events = new ArrayList<>();
}
