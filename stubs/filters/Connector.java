// Stand-in for Firebase Realtime Database's NodeFilter: applies child changes, priority and full-node updates.
package filters;

import androidx.lifecycle.l0_2;

import core.Path;
import snapshot.ChildKey;
import snapshot.IndexFilter;
import snapshot.IndexedNode;
import snapshot.Node;

public interface Connector {
    IndexedNode applyChildChange(IndexedNode node, ChildKey key, Node child, Path path, Attributes source, l0_2 accumulator);

    IndexedNode replaceChild(IndexedNode node, Node priority);

    IndexedNode mergeIndexedNode(IndexedNode oldNode, IndexedNode newNode, l0_2 accumulator);

    boolean canDismiss();

    Connector asSelf();

    IndexFilter getFilter();
}
