// Stand-in for Firebase Realtime Database's TrackedQueryManager: keeps each saved tracked query by id.
package persistence;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TrackedQueries {
    public final Map<Long, CacheEntry> saved = new LinkedHashMap<>();

    public void E(CacheEntry entry) {
        saved.put(entry.id, entry);
    }
}
