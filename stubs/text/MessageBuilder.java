// Stand-in for AdColony's two-part log builder.
package text;

import ad.command.AdSessionWrapper;

public class MessageBuilder {
    public static AdSessionWrapper build(int type, String first, String second) {
        return StringUtil.begin(type, first, second);
    }
}
