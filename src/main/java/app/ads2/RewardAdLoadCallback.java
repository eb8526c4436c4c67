/*
 * Completes a rewarded ad request started by AdManager.loadRewardedAd. On failure it reports
 * false, clears the stored ad and dismisses the loading dialog. On success it stores the ad,
 * reports true, attaches a FullScreenCallback tagged 2, dismisses the dialog and shows the ad at
 * once with the given reward listener.
 */
package app.ads2;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.ads.FullScreenCallback;

public final class RewardAdLoadCallback extends RewardedAdLoadCallback {
    public final AdManager manager;
    public final RewardResultCallback rewardCallback;
    public final Activity activity;
    public final OnUserEarnedRewardListener listener;

    public RewardAdLoadCallback(AdManager manager, RewardResultCallback rewardCallback, Activity activity, OnUserEarnedRewardListener listener) {
        this.manager = manager;
        this.rewardCallback = rewardCallback;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // The result is reported before cleanup, so the callback hears false even if dismissing
        // the dialog fails.
        this.rewardCallback.onRewardResult(false);
        AdManager m = this.manager;
        m.rewardedAd = null;

        try {
            if (m.loadingDialog != null) {
                m.loadingDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onAdLoaded(Object loadedAd) {
        RewardedAd rewardedAd = (RewardedAd) loadedAd;
        AdManager m = this.manager;
        m.rewardedAd = rewardedAd;
        // Reports true as soon as the ad loads, before it is shown or any reward is earned.
        this.rewardCallback.onRewardResult(true);
        m.rewardedAd.setFullScreenContentCallback(new FullScreenCallback(this, 2));
        if (m.rewardedAd != null) {
            try {
                if (m.loadingDialog != null) {
                    m.loadingDialog.dismiss();
                }
            } catch (Exception e) {
            }

            m.rewardedAd.show(this.activity, this.listener);
        }
    }
}
