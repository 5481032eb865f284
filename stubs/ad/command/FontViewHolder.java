// Stand-in for AdColony's App Set ID callback.
package ad.command;

import android.util.Log;

public abstract class FontViewHolder {
    public abstract void onAppSetId(String appSetId);

    public static void onAppSetIdError(Throwable error) {
        Log.w("AdColony", "App Set ID error", error);
    }
}
