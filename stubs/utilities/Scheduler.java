// Stand-in for Firebase Realtime Database's ImmutableTree.TreeVisitor: visits one path with its value.
package utilities;

import core.Path;

public interface Scheduler {
    Object runDispatch(Path path, Object value, Object accumulator);
}
