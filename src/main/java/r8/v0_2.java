/*
 * Groups a map entry's key kind, value kind and default value in final fields fixed at
 * construction.
 */
package r8;

// Map entry default: key type, value type and the value's default.
public final class v0_2 {
    public final j2_2 keyType;
    public final j2_2 valueType;
    public final Object defaultValue;

    public v0_2(j2_2 keyType, j2_2 valueType, Object defaultValue) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
    }
}
