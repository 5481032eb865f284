// Stand-in for Glide's array pool: keeps the last released array and hands it out again when big enough.
package memory;

import java.lang.reflect.Array;

public class BufferPool {
    private Object last;

    public synchronized Object acquire(int size, Class<?> type) {
        Object array = last;
        if (array != null && array.getClass() == type && Array.getLength(array) >= size) {
            last = null;
            return array;
        }
        return Array.newInstance(type.getComponentType(), size);
    }

    /**
     * Keeps only this one array, while Glide's LruArrayPool keeps many within a byte limit.
     */
    public synchronized void release(Object array) {
        last = array;
    }
}
