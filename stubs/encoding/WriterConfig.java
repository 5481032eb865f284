// Stand-in for Firebase encoders' JSON encoder settings: indent unit, line break, nesting depth and key order.
package encoding;

public final class WriterConfig {
    public String indent = "  ";
    public String newline = "\n";
    public int depth = 8;
    public boolean sortKeys;
}
