// Stand-in for Glide's disk cache provider.
package engine;

public interface DiskCacheSource {
}
