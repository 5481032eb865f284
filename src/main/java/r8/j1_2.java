/*
 * Holds a default message instance, its info string and its object array in final fields set once
 * by the constructor.
 */
package r8;

// Message info: the default instance, the schema string and the field names.
public final class j1_2 {
    public final c0_2 defaultInstance;
    public final String info;
    public final Object[] objects;

    public j1_2(c0_2 defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
