// Stand-in for Firebase Realtime Database's ChildChangeAccumulator: collects child changes.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

import events.Event;

public final class l0_2 {
    public final List<Event> changes = new ArrayList<>();

    public void c(Event change) {
        // Appends; Firebase merges per child.
        changes.add(change);
    }
}
