// Stand-in for Glide's decode job (made by the decode job factory).
package engine;

import util.ObjectPool;

public class DecoderFactory {
    public final DiskCacheSource diskCache;
    public final ObjectPool pool;

    public DecoderFactory(DiskCacheSource diskCache, ObjectPool pool) {
        this.diskCache = diskCache;
        this.pool = pool;
    }
}
