// Stand-in for Firebase Realtime Database's SyncTree: its listen provider and the tags it gives queries.
package core;

import java.util.HashMap;
import java.util.Map;

import events.Reference;

public class SyncTree {
    public StickerViewHolder listenProvider;
    public final Map<Reference, Integer> tags = new HashMap<>();

    public SyncTree(ListenProvider listenProvider) {
        this.listenProvider = listenProvider;
    }

    /**
     * Returns the query unchanged, while Firebase swaps a load-all query for the default query at
     * its path.
     */
    public static Reference queryForListening(Reference query) {
        return query;
    }

    public Integer tagForQuery(Reference query) {
        return tags.get(query);
    }
}
