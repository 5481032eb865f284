// Stand-in for the AdColony adapter's rewarded ad, holding the mediation callback.
package mediation;

import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;

public class RewardedAdHolder {
    public MediationRewardedAdCallback callback;
}
