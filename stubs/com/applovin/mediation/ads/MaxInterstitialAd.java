// Stand-in for AppLovin MAX's MaxInterstitialAd: loads answer on the main looper (no fill while AppLovinSdk.noFill);
// showAd() turns it not ready, then reports displayed and, in a later message, hidden. A destroyed ad reports nothing.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public class MaxInterstitialAd {
    private final String adUnitId;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final MaxAd ad;
    private MaxAdListener listener;
    private boolean ready;
    private boolean destroyed;

    /**
     * The activity is ignored here; AppLovin shows the ad over it.
     */
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        ad = () -> adUnitId;
    }

    static MaxError noFillError() {
        return new MaxError() {
            public int getCode() {
                return 204;
            }

            public String getMessage() {
                return "No Fill";
            }
        };
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        main.post(() -> {
            if (destroyed || listener == null) return;
            if (AppLovinSdk.noFill) {
                listener.onAdLoadFailed(adUnitId, noFillError());
            } else {
                ready = true;
                listener.onAdLoaded(ad);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (!ready) return;
        ready = false;
        // Nothing appears here; AppLovin shows a full-screen ad and reports hidden when the user
        // closes it.
        main.post(() -> {
            if (destroyed || listener == null) return;
            listener.onAdDisplayed(ad);
            main.post(() -> {
                if (!destroyed) listener.onAdHidden(ad);
            });
        });
    }

    public void destroy() {
        destroyed = true;
        ready = false;
    }
}
