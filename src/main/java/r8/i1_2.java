/*
 * Adapts a backing list to the repeated-field list type by forwarding get, size, set, add and
 * remove, so AbstractList builds iteration, equality and add-at-end from them. Writes work exactly
 * when the backing list allows them, and since f wraps the immutable List.of(), writes to f throw
 * UnsupportedOperationException.
 */
package r8;

import java.util.AbstractList;
import java.util.List;

// Repeated field list over a backing list; f is the shared empty, unmodifiable one.
public final class i1_2 extends AbstractList implements h0_2 {
    public static final i1_2 f = new i1_2(List.of());
    private final List items;

    public i1_2(List items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public Object set(int index, Object e) {
        return items.set(index, e);
    }

    @Override
    public void add(int index, Object e) {
        items.add(index, e);
    }

    @Override
    public Object remove(int index) {
        return items.remove(index);
    }
}
