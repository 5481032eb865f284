// Stand-in for Firebase Realtime Database's Node: a leaf value, or named children kept in key order; empty when
// it has neither. Nodes are immutable: updates return new nodes.
package snapshot;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import core.Path;

public class Node implements Iterable<NamedChild> {
    public final Object value;
    public final TreeMap<ChildKey, Node> children;
    public final Node priority;

    public Node(Object value) {
        this(value, new TreeMap<>(), null);
    }

    private Node(Object value, TreeMap<ChildKey, Node> children, Node priority) {
        this.value = value;
        this.children = children;
        this.priority = priority;
    }

    public boolean isLeaf() {
        return value != null;
    }

    public boolean isEmpty() {
        return value == null && children.isEmpty();
    }

    public boolean hasChild(ChildKey key) {
        return children.containsKey(key);
    }

    public Node getImmediateChild(ChildKey key) {
        Node child = children.get(key);
        return child != null ? child : new Node(null);
    }

    /** The content of the node at path below this one, as a string; equal strings mean equal nodes. */
    public String getHash(Path path) {
        // Returns the plain string form, not the SHA-1 digest Firebase computes.
        Node node = this;
        for (ChildKey key : path.keys) {
            node = node.getImmediateChild(key);
        }
        return node.toString();
    }

    public Node updateChild(ChildKey key, Node child) {
        TreeMap<ChildKey, Node> updated = new TreeMap<>(children);
        if (child.isEmpty()) {
            updated.remove(key);
        } else {
            updated.put(key, child);
        }
        return new Node(null, updated, priority);
    }

    public Node updatePriority(Node priority) {
        return new Node(value, children, priority);
    }

    @Override
    public Iterator<NamedChild> iterator() {
        List<NamedChild> list = new ArrayList<>();
        for (Map.Entry<ChildKey, Node> e : children.entrySet()) {
            list.add(new NamedChild(e.getKey(), e.getValue()));
        }
        return list.iterator();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Node && o.toString().equals(toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        String content = value != null ? String.valueOf(value) : children.toString();
        return priority == null ? content : content + "@" + priority;
    }
}
