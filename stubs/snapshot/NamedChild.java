// Stand-in for Firebase Realtime Database's NamedNode: one child with its name.
package snapshot;

public final class NamedChild {
    public final ChildKey name;
    public final Node node;

    public NamedChild(ChildKey name, Node node) {
        this.name = name;
        this.node = node;
    }
}
