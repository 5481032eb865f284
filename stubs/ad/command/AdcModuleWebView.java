// Stand-in for AdColony's module web view that the controller tracks as a module.
package ad.command;

import android.content.Context;

public class AdcModuleWebView extends ModuleWebView {
    public AdcModuleWebView(Context context) {
        super(context);
    }
}
