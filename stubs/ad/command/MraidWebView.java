// Stand-in for AdColony's MRAID module web view.
package ad.command;

import android.content.Context;

public class MraidWebView extends ModuleWebView {
    public MraidWebView(Context context) {
        super(context);
    }
}
