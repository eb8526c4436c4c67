// Stand-in for play-services-ads OnUserEarnedRewardListener (never called: a stand-in ad never rewards).
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
