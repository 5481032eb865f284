/*
 * Subclass of a0_2; its one constructor passes its argument to super.
 */
package ads.proto;

import r8.a0_2;
import r8.c0_2;

public final class BannerSizeBuilder extends a0_2 {

    public BannerSizeBuilder(c0_2 defaultInstance) {
        super(defaultInstance);
    }
}
