// Stand-in for AppLovin MAX's MaxAdFormat (only the MREC format is used).
package com.applovin.mediation;

public class MaxAdFormat {
    /**
     * Only MREC; AppLovin also defines BANNER.
     */
    public static final MaxAdFormat MREC = new MaxAdFormat("MREC");
    private final String displayName;

    private MaxAdFormat(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
