// Stand-in for AppLovin MAX's MaxAdView: a load answers on the main looper (no fill while AppLovinSdk.noFill);
// a filled view shows "Ad".
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.sdk.AppLovinSdk;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    /**
     * adFormat is ignored here; AppLovin uses it to size the ad.
     */
    public MaxAdView(String adUnitId, MaxAdFormat adFormat, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (AppLovinSdk.noFill) {
                if (listener != null) listener.onAdLoadFailed(adUnitId, MaxInterstitialAd.noFillError());
                return;
            }
            // AppLovin renders a fetched ad instead.
            removeAllViews();
            TextView label = new TextView(getContext());
            label.setText("Ad");
            addView(label);
            if (listener != null) listener.onAdLoaded((MaxAd) () -> adUnitId);
        });
    }
}
