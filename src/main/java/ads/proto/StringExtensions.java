/*
 * Holds one static v0_2 built from the j2_2 STRING constant, passed twice, and a string literal.
 */
package ads.proto;

import r8.j2_2;
import r8.v0_2;

public abstract class StringExtensions {
    public static final v0_2 stringExtension = new v0_2(
            j2_2.STRING, j2_2.STRING, ""
    );
}
