// Stand-in for Audience Network's Ad, the common type of its ad objects.
package com.facebook.ads;

public interface Ad {
    /**
     * Audience Network's Ad also declares destroy().
     */
    String getPlacementId();
}
