// Stand-in for play-services-ads RewardItem: the reward of a rewarded ad (never given by the stand-ins).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
