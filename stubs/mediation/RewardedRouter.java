// Stand-in for the AdColony adapter's rewarded ad router: ads by zone id.
package mediation;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RewardedRouter {
    public static final Map<String, RewardedAdHolder> ads = new ConcurrentHashMap<>();

    public static RewardedAdHolder getAdForZone(String zoneId) {
        return ads.get(zoneId);
    }
}
