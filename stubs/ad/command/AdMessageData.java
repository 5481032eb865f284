// Stand-in for AdColony's JSON object wrapper: reads give 0, false or "" for missing keys.
package ad.command;

import org.json.JSONObject;

public class AdMessageData {
    public final JSONObject json;

    public AdMessageData() {
        this(new JSONObject());
    }

    public AdMessageData(JSONObject json) {
        this.json = json;
    }

    public int getInt(String key) {
        return json.optInt(key);
    }

    public boolean getBoolean(String key) {
        return json.optBoolean(key);
    }

    public String getString(String key) {
        return json.optString(key);
    }

    public AdMessageData getObject(String key) {
        JSONObject object = json.optJSONObject(key);
        return object != null ? new AdMessageData(object) : new AdMessageData();
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
