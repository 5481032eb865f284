/*
 * Holds one static v0_2 built from j2_2 STRING, j2_2 UINT32 and zero.
 */
package ads.proto;

import r8.j2_2;
import r8.v0_2;

public abstract class Uint32Extensions {
    public static final v0_2 uint32Extension = new v0_2(
            j2_2.STRING, j2_2.UINT32, 0
    );
}
