// Stand-in for AdColony's controller web view: initialize() registers it as a module, start() loads the
// controller file named by the create message.
package ad.command;

import android.content.Context;

import core.AdCore;

public class ControllerWebView extends ModuleWebView {
    public ControllerWebView(Context context, int id, AdMessage message) {
        super(context);
        attach(message, id, null);
    }

    public void initialize() {
        AdCore.getManager().moduleWebViews.put(moduleId, this);
    }

    public void start() {
        loadUrl("file://" + message.params.getString("filepath"));
    }
}
