// Stand-in for Firebase Realtime Database's QuerySpec: the location a query reads.
package events;

public final class Reference {
    public final String path;

    public Reference(String path) {
        this.path = path;
    }
}
