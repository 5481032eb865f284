// Stand-in for AdColony's web view base: module id, bridge id, message switch and JS evaluation.
package ad.command;

import android.content.Context;
import android.webkit.WebView;

public class AdcWebView extends WebView {
    private static int lastModuleId = 1;
    public final int moduleId;
    public String bridgeId = "";
    public boolean enableMessages = true;

    public AdcWebView(Context context) {
        super(context);
        synchronized (AdcWebView.class) {
            moduleId = ++lastModuleId;
        }
    }

    public boolean getEnableMessages() {
        return enableMessages;
    }

    public void evaluate(String script) {
        evaluateJavascript(script, null);
    }

    public int getAdcModuleId() {
        return moduleId;
    }
}
