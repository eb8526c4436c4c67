// Stand-in for an R8 lambda-group in com.onesignal: dialog buttons of the watermark; kind 2 ("Watch") loads the rewarded ad.
package com.onesignal;

import android.content.DialogInterface;

import app.ads2.RewardResultCallback;
import watermark.RewardListener;
import watermark.WatermarkController;

public final class h_2 implements DialogInterface.OnClickListener, RewardResultCallback {
    public final int kind;
    public final Object owner;

    public h_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 2: {
                WatermarkController controller = (WatermarkController) owner;
                dialog.dismiss();
                // RewardListener removes the watermark once the ad is watched to the end.
                if (controller.rewardListener == null) {
                    controller.rewardListener = new RewardListener(controller);
                }
                controller.adManager.loadRewardedAd(controller.activity, controller.activity,
                        controller.rewardListener, this);
                break;
            }
            default:
                dialog.dismiss();
                break;
        }
    }

    @Override
    public void onRewardResult(boolean success) {
    }
}
