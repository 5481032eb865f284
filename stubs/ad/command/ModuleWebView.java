// Stand-in for AdColony's module web view: bound to a create message, id and container; load() opens the
// message's url.
package ad.command;

import android.content.Context;

public class ModuleWebView extends AdcWebView {
    public AdMessage message;
    public int id;
    public AdContainer container;

    public ModuleWebView(Context context) {
        super(context);
    }

    public static ModuleWebView create(Context context, AdMessage message, int id, AdContainer container) {
        ModuleWebView view = new ModuleWebView(context);
        view.attach(message, id, container);
        view.load();
        return view;
    }

    public void attach(AdMessage message, int id, AdContainer container) {
        this.message = message;
        this.id = id;
        this.container = container;
    }

    public void load() {
        loadUrl(message.params.getString("url"));
    }

    public int getWebViewModuleId() {
        return moduleId;
    }
}
