// Stand-in for the Mobile Ads SDK's reward item: type and amount.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public class e7_2 implements RewardItem {
    private final String type;
    private final int amount;

    public e7_2(String type, int amount, int unused) {
        this.type = type;
        this.amount = amount;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public int getAmount() {
        return amount;
    }
}
