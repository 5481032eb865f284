// Stand-in for an AdColony batch of pending entries.
package batch;

import java.util.ArrayList;
import java.util.List;

public class Batch {
    public final List<Object> items = new ArrayList<>();
}
