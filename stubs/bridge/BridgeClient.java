// Stand-in for an AdColony receiver of a parsed JSON payload.
package bridge;

import ad.command.AdMessageData;

public class BridgeClient {
    public AdMessageData data;

    public void handle(AdMessageData data) {
        this.data = data;
    }
}
