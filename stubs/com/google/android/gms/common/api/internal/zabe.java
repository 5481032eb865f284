// Stand-in for Play services' GoogleApiClient implementation (zabe): reports whether it is connected.
package com.google.android.gms.common.api.internal;

public class zabe {
    public boolean connected;

    public boolean isConnected() {
        return connected;
    }
}
