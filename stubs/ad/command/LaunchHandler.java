// Stand-in for AdColony's launch response handler, holding the controller it updates.
package ad.command;

public class LaunchHandler {
    public final AdSessionManager sessionManager;

    public LaunchHandler(AdSessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }
}
