// Stand-in for Firebase Realtime Database's Change: type 1 removed, 2 added, 4 changed (with the old node).
package events;

import snapshot.ChildKey;
import snapshot.IndexedNode;

public final class Event {
    public final int type;
    public final IndexedNode node;
    public final ChildKey key;
    public final IndexedNode oldNode;

    public Event(int type, IndexedNode node, ChildKey key, IndexedNode oldNode) {
        this.type = type;
        this.node = node;
        this.key = key;
        this.oldNode = oldNode;
    }
}
