// Stand-in for AdColony's OMID session tracker: session type and id.
package ad.command;

public class OmidSessionTracker {
    public int sessionType;
    public String sessionId;
}
