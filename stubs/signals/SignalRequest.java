// Stand-in for the AdColony adapter's RTB signal request: its SignalCallbacks and fail().
package signals;

import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;

public class SignalRequest {
    public Object callbacks;

    public void fail() {
        ((SignalCallbacks) callbacks).onFailure("Failed to collect signals.");
    }
}
