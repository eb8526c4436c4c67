package app.base;

import android.util.Log;

import app.ads2.RewardResultCallback;
import app.ui.callbacks.ResolutionDialogListener;

/** R8 lambda group: kind 29 hears whether the watermark's rewarded ad could be shown. */
public final class ContentRequest implements RewardResultCallback {
    public final ResolutionDialogListener owner;
    public final int kind;

    public ContentRequest(ResolutionDialogListener owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onRewardResult(boolean success) {
        Log.d("Reward", "rewarded ad shown: " + success);
    }
}
