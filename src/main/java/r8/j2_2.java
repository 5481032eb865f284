/*
 * The three field kinds that a map entry's key or value can take.
 */
package r8;

// Wire field types used by the map-entry defaults.
public enum j2_2 {
    STRING, MESSAGE, UINT32
}
