// Stand-in for AdColony's session registry: ad sessions by ad_session_id (one map under `sessions` and `third`).
package session;

import java.util.concurrent.ConcurrentHashMap;

public class SessionRegistry extends common.SessionRegistry {
    public final Object sessions = third = new ConcurrentHashMap<String, Object>();
}
