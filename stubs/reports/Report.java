// Stand-in for a Firebase encoders data object: named values, nested reports as values.
package reports;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Report {
    public final Map<String, Object> fields = new LinkedHashMap<>();
}
