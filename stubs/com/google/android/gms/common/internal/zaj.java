// Stand-in for Play services' connection-state query (zaj).
package com.google.android.gms.common.internal;

public interface zaj {
    boolean isConnected();
}
