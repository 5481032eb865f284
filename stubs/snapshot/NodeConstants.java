// Stand-in for Firebase Realtime Database's default index (PriorityIndex).
package snapshot;

public final class NodeConstants {
    public static final IndexFilter DEFAULT_INDEX = new IndexFilter();
}
