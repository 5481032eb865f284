// Stand-in for Firebase Realtime Database's TrackedQuery: a cached query and whether it is complete and active.
package persistence;

import events.Reference;

public final class CacheEntry {
    public final long id;
    public final Reference spec;
    public final long lastUse;
    public final boolean complete;
    public final boolean active;

    public CacheEntry(long id, Reference spec, long lastUse, boolean complete, boolean active) {
        this.id = id;
        this.spec = spec;
        this.lastUse = lastUse;
        this.complete = complete;
        this.active = active;
    }
}
