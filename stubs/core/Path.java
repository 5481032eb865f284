// Stand-in for Firebase Realtime Database's Path: child names from a location downwards.
package core;

import java.util.ArrayList;
import java.util.List;

import snapshot.ChildKey;

public final class Path {
    public final List<ChildKey> keys = new ArrayList<>();

    public Path(String... names) {
        for (String name : names) {
            keys.add(new ChildKey(name));
        }
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }
}
