// Stand-in for AdColony's ad session as kept in the session registry.
package ad.command;

public class AdSession extends AdSessionInfo {
    public int state;
    public String sessionId;
    public String adId;
    public String zoneId;
    public String requestId;
}
