// Stand-in for AdColony's disable and JSON parse helpers.
package ad.command;

import org.json.JSONException;
import org.json.JSONObject;

import core.AdCore;

public class AdShutdown {
    public static void disable() {
        AdCore.getManager().disable();
    }

    public static void shutdown() {
        disable();
    }

    public static void disableSdk() {
        disable();
    }

    public static AdMessageData parse(String json) {
        try {
            return new AdMessageData(new JSONObject(json));
        } catch (JSONException e) {
            return new AdMessageData();
        }
    }
}
