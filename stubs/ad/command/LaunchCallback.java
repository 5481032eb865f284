// Stand-in for AdColony's controller download callback: success marks the controller loaded.
package ad.command;

import java.util.Map;

import model.ModelHandler;

public class LaunchCallback implements ModelHandler {
    public final AdSessionManager sessionManager;

    public LaunchCallback(AdSessionManager sessionManager, int kind) {
        this.sessionManager = sessionManager;
    }

    @Override
    public void handleLaunchResponse(AdRequest request, AdMessage message, Map headers) {
        if (request.successful) sessionManager.controllerLoaded = true;
        else sessionManager.handleLaunchFailure();
    }
}
