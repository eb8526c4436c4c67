/*
 * Handles share-screen clicks by action code: 0 toggles preview playback, 1 opens the "tune"
 * dialog and pauses the preview, and any other value hides the export UI. Codes 0 and 1 also
 * dismiss the snackbar.
 */
package app.ui.callbacks;

import android.view.View;

import brivador.textonvideo.animated.animatedtext.ui.activities.TextVideoMessengerShareActivity;

import dialogs.DismissableDialog;

/**
 * Click handlers for the share screen.
 */
public final class ShareClickListener2 implements View.OnClickListener {
    public final int action;
    public final TextVideoMessengerShareActivity shareActivity;

    public ShareClickListener2(TextVideoMessengerShareActivity tVMSA, int i) {
        this.action = i;
        this.shareActivity = tVMSA;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        TextVideoMessengerShareActivity shareActivity = this.shareActivity;
        switch (action) {
            case 0:
                shareActivity.mPreviewView.togglePause();
                shareActivity.dismissSnackbar();
                return;
            case 1:
                new DismissableDialog().show(shareActivity.getSupportFragmentManager(), "tune");
                shareActivity.mPreviewView.pause();
                shareActivity.dismissSnackbar();
                return;
            default:
                // Both flags are cleared together with hiding the export UI, so neither the
                // pending-snackbar state nor the share-after-export state survives.
                shareActivity.setExportUiVisible(false, true);
                shareActivity.mSnackbarPending = false;
                shareActivity.mShareAfterExport = false;
                return;
        }
    }
}
