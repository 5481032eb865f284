// Stand-in for InMobi's InMobiInterstitial (interstitial: load() fills on the main looper; show() shows a loaded ad).
package com.inmobi.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class InMobiInterstitial {
    public Map extras;
    public String keywords;
    public boolean loaded;
    public boolean shown;

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> loaded = true);
    }

    /**
     * The response is ignored here, while InMobi loads the ad from it.
     */
    public void load(byte[] response) {
        load();
    }

    public void setExtras(Map extras) {
        this.extras = extras;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void show() {
        shown = loaded;
    }
}
