// Stand-in for AdColony's charset constant.
package ad.command;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class Charsets {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
}
