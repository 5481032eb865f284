/*
 * Pairs a label with a raw item list, both fixed at construction; loading the class wraps the
 * elements of a FixedArray built with 16 in an unmodifiable list view.
 */
package app.misc;

import java.util.Collections;
import java.util.List;

import support.FixedArray;

public final class NameAndItems {
    public static final int initialCapacity = 0;
    public final String label;
    public final List items;

    static {
        Collections.unmodifiableList((List) new FixedArray(16).elements);
    }

    public NameAndItems(String label, List items) {
        this.label = label;
        this.items = items;
    }
}
