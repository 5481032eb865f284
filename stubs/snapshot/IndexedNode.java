// Stand-in for Firebase Realtime Database's IndexedNode: a node with the index it is ordered by.
package snapshot;

public final class IndexedNode {
    public final Node node;
    public final IndexFilter index;
    public final NodePriority priority;

    public IndexedNode(Node node, NodePriority priority) {
        this(node, NodeConstants.DEFAULT_INDEX, priority);
    }

    public IndexedNode(Node node, IndexFilter index, NodePriority priority) {
        this.node = node;
        this.index = index;
        this.priority = priority;
    }

    public IndexedNode updateChild(ChildKey key, Node child) {
        return new IndexedNode(node.updateChild(key, child), index, priority);
    }
}
