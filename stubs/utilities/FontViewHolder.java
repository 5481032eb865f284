// Stand-in for Firebase Realtime Database's Utilities.hardAssert.
package utilities;

public final class FontViewHolder {
    public static void check(String message, boolean condition) {
        if (!condition) {
            throw new AssertionError("hardAssert failed: " + message);
        }
    }
}
