// Stand-in for AdColony's web request callback.
package model;

import java.util.Map;

import ad.command.AdMessage;
import ad.command.AdRequest;

public interface ModelHandler {
    void handleLaunchResponse(AdRequest request, AdMessage message, Map headers);
}
