// Stand-in for Firebase Realtime Database's View: one query view and the query it serves.
package events;

public class Change {
    public final Reference reference;

    public Change(Reference reference) {
        this.reference = reference;
    }
}
