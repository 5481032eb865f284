/*
 * An a0_2 subclass; BannerSize's l returns one built on its default instance.
 */
package ads.proto;

import r8.a0_2;
import r8.c0_2;

public final class SizeBuilder extends a0_2 {
    public SizeBuilder(c0_2 defaultInstance) {
        super(defaultInstance);
    }
}
