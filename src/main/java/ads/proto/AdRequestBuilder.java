/*
 * An a0_2 subclass whose sole constructor forwards its c0_2 argument to super.
 */
package ads.proto;

import r8.a0_2;
import r8.c0_2;

public final class AdRequestBuilder extends a0_2 {

    public AdRequestBuilder(c0_2 defaultInstance) {
        super(defaultInstance);
    }
}
