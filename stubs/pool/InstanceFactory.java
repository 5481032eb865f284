// Stand-in for Glide's pool factory marker.
package pool;

public interface InstanceFactory {
}
