/*
 * An a0_2 subclass; PlacementTokenRequest's l creates one from its default instance.
 */
package ads.proto;

import r8.a0_2;
import r8.c0_2;

public final class PlacementBuilder extends a0_2 {

    public PlacementBuilder(c0_2 defaultInstance) {
        super(defaultInstance);
    }
}
