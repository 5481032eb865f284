/*
 * Copies fields by reflection between c0_2 objects. mergeFrom folds other objects into the working
 * instance, and build folds that instance into a new object, so later merges reassign the working
 * instance's fields but never those of a built result.
 */
package r8;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Objects;

// Message builder: starts from a new instance of the default instance's message; merging sets the other
// message's non-default fields and appends its repeated ones.
public class a0_2 {
    public final c0_2 defaultInstance;
    public final c0_2 instance;

    public a0_2(c0_2 defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (c0_2) defaultInstance.l(4);
    }

    public a0_2 mergeFrom(c0_2 other) {
        merge(instance, other);
        return this;
    }

    public c0_2 build() {
        c0_2 m = (c0_2) defaultInstance.l(4);
        merge(m, instance);
        return m;
    }

    private static void merge(c0_2 to, c0_2 from) {
        try {
            // getDeclaredFields covers only the runtime class itself, so fields inherited from a
            // superclass are neither merged nor copied.
            for (Field f : to.getClass().getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers())) continue;
                f.setAccessible(true);
                Object v = f.get(from);
                if (v instanceof h0_2) {
                    // Lists are joined into a new i1_2 with to's entries first, so [a] merged with
                    // [b, c] gives [a, b, c], and neither source list changes.
                    ArrayList list = new ArrayList((h0_2) f.get(to));
                    list.addAll((h0_2) v);
                    f.set(to, new i1_2(list));
                } else if (!Objects.equals(v, f.get(from.l(6)))) {
                    f.set(to, v);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
