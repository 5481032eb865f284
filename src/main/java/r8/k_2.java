/*
 * Concrete byte string type, with c as one shared instance typed as the base class.
 */
package r8;

// Literal byte string; c is the empty one.
public final class k_2 extends j_2 {
    public static final j_2 c = new k_2();
}
