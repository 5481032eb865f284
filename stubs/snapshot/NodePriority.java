// Stand-in for Firebase Realtime Database's default priority ordering of an indexed node.
package snapshot;

public final class NodePriority {
    public static final NodePriority DEFAULT = new NodePriority();
}
