/*
 * Handles dialog buttons from the custom editor. Codes 0 to 2 start an export at 1080, 720 or 540,
 * and code 3 only closes the dialog. Code 4 closes it and stores 0 under "dayofmonth". Any other
 * code shows a rewarded ad when the stored "isARewardShow" flag is true, and otherwise removes the
 * watermark directly.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

import brivador.textonvideo.animated.animatedtext.ui.activities.EditCustomActivity;

import app.base.ContentRequest;

public final class ResolutionDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final EditCustomActivity activity;

    public ResolutionDialogListener(EditCustomActivity editCustomActivity, int i) {
        this.action = i;
        this.activity = editCustomActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.action;
        EditCustomActivity editCustomActivity = this.activity;
        switch (i2) {
            case 0:
                // The export is started before the dialog is dismissed.
                editCustomActivity.startExport(1080);
                dialogInterface.dismiss();
                return;
            case 1:
                editCustomActivity.startExport(720);
                dialogInterface.dismiss();
                return;
            case 2:
                editCustomActivity.startExport(540);
                dialogInterface.dismiss();
                return;
            case 3:
                dialogInterface.dismiss();
                return;
            case 4:
                dialogInterface.dismiss();
                editCustomActivity.editorr.putInt("dayofmonth", 0);
                editCustomActivity.editorr.commit();
                return;
            default:
                // The flag defaults to false, so without a stored value the watermark is removed
                // without an ad.
                if (editCustomActivity.prefs.getBoolean("isARewardShow", false)) {
                    // The ad flow receives this listener wrapped in a ContentRequest. The dialog
                    // is dismissed right after, whatever the ad does.
                    editCustomActivity.adManager.showRewardedAd(editCustomActivity.getApplicationContext(), editCustomActivity, editCustomActivity.callbackHandler, new ContentRequest(this, 29));
                } else {
                    editCustomActivity.rewardLayout.setVisibility(8);
                    editCustomActivity.is_watermark_removed = true;
                }
                dialogInterface.dismiss();
                return;
        }
    }
}
