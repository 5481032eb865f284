// Stand-in for Play services' DeferredLifecycleHelper: the created delegate (a), the saved state (b) and the
// lifecycle tasks queued until the delegate exists (c).
package com.google.android.gms.dynamic;

import android.os.Bundle;

import java.util.LinkedList;

public class DeferredLifecycleHelper {
    public LifecycleDelegate a;
    public Bundle b;
    public LinkedList<Object> c = new LinkedList<>();
}
