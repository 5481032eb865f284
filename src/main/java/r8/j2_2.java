package r8;

// Wire field types (R8 name) used by the map-entry defaults.
public enum j2_2 {
    STRING, MESSAGE, UINT32
}
