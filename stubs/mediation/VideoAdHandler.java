// Stand-in for an Audience Network adapter's video ad, holding the mediation video callback.
package mediation;

import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;

public class VideoAdHandler {
    public MediationRewardedAdCallback videoListener;
}
