// Stand-in for Glide's object pool.
package util;

public interface ObjectPool {
}
