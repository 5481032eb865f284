// Stand-in for AdColony's JSON object under its second name (message params); one type with AdMessageData.
package ad.command;

import org.json.JSONObject;

public class AdParams extends AdMessageData {
    public AdParams() {
    }

    public AdParams(JSONObject json) {
        super(json);
    }
}
