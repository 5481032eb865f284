// Stand-in for a fixed-size element array: size slots, all empty.
package support;

import java.util.Arrays;
import java.util.List;

public final class FixedArray {
    public final List<Object> elements;

    public FixedArray(int size) {
        elements = Arrays.asList(new Object[size]);
    }
}
