// Stand-in for the AdMob SDK's AdFormat enum (only the format the code names).
package com.google.android.gms.ads;

public enum AdFormat {
    BANNER
}
