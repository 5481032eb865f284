// Stand-in for Firebase encoders' JSON encoder context: writes a Report as a JSON object; nested reports deeper
// than depth are written as strings.
package encoding;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

import reports.Report;

public final class ReportWriter {
    public final BufferedWriter out;
    private final String indent;
    private final String newline;
    private final int depth;
    private final boolean sortKeys;

    public ReportWriter(BufferedWriter out, String indent, String newline, int depth, boolean sortKeys) {
        this.out = out;
        this.indent = indent;
        this.newline = newline;
        this.depth = depth;
        this.sortKeys = sortKeys;
    }

    public void write(Report report) throws IOException {
        write(report, 0);
    }

    private void write(Report report, int level) throws IOException {
        List<String> keys = new ArrayList<>(report.fields.keySet());
        if (sortKeys) {
            Collections.sort(keys);
        }
        out.write("{");
        for (int i = 0; i < keys.size(); i++) {
            out.write((i > 0 ? "," : "") + newline + repeat(level + 1) + JSONObject.quote(keys.get(i)) + ":");
            Object value = report.fields.get(keys.get(i));
            if (value instanceof Report && level + 1 < depth) {
                write((Report) value, level + 1);
            } else if (value == null || value instanceof Number || value instanceof Boolean) {
                out.write(String.valueOf(value));
            } else {
                out.write(JSONObject.quote(String.valueOf(value)));
            }
        }
        out.write((keys.isEmpty() ? "" : newline + repeat(level)) + "}");
    }

    private String repeat(int level) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < level; i++) {
            sb.append(indent);
        }
        return sb.toString();
    }

    public void finish() throws IOException {
        out.write(newline);
    }
}
