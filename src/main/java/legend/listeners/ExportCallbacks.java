/*
 * Handles the end of an export from EditActivity_new. Progress updates drive the title and
 * completion views. The success and share paths reset isRendering and dismiss the export dialog,
 * and the share path opens the share screen. The dialog action closes the editor. Each finishing
 * path shows interstitial ads only when the stored ExportLegendAds preference is true, defaulting
 * to false.
 */
package legend.listeners;

import android.content.Intent;

import brivador.textonvideo.animated.animatedtext.ui.legend.EditActivity_new;
import brivador.textonvideo.animated.animatedtext.ui.legend.ShareLegendActivity;

import brivador.textonvideo.animated.animatedtext.legend.AnimationSurface;
import app.editor.ExportListener;

import app.ui.legacy.DelayedAction;

import java.io.File;

import dialogs.DialogListener;
import dialogs.AppDialog;

public final class ExportCallbacks implements ExportListener, DialogListener {
    public final EditActivity_new activity;

    public ExportCallbacks(EditActivity_new editActivity_new) {
        this.activity = editActivity_new;
    }

    @Override
    public final void onDialogAction(AppDialog appDialog) {
        EditActivity_new editActivity_new = this.activity;
        // The activity is finished before the ad calls, which still run through it.
        editActivity_new.finish();
        if (EditActivity_new.prefs.getBoolean("ExportLegendAds", false)) {
            editActivity_new.handleInterstitialAds();
            editActivity_new.showFullAds();
        }
    }

    public final void showEditor() {
        EditActivity_new editActivity_new = this.activity;
        // Clears all editor screens and swaps editorLayout for bottomPanel and the timeline, with
        // element-move mode turned off.
        editActivity_new.editorLayout.clearScreens();
        editActivity_new.bottomPanel.setVisibility(0);
        editActivity_new.editorLayout.setVisibility(8);
        editActivity_new.timelineSeekBar.setVisibility(0);
        editActivity_new.timelineSeekBar.setElementMoveMode(false);
        editActivity_new.updateToolButtons();
    }

    public final void onExportSuccess(String str) {
        EditActivity_new editActivity_new = this.activity;
        // The path is posted to the host activity's UI thread through a DelayedAction with code
        // 25. The surface is unpaused and its draw thread started right away, without waiting for
        // that action.
        editActivity_new.hostActivity.runOnUiThread(new DelayedAction(25, this, str));
        editActivity_new.isRendering = false;
        AnimationSurface canvasView = editActivity_new.animationSurface;
        canvasView.paused = false;
        canvasView.startDrawThread();
        ((android.app.Dialog) editActivity_new.exportDialog.dialog).dismiss();
        if (EditActivity_new.prefs.getBoolean("ExportLegendAds", false)) {
            editActivity_new.handleInterstitialAds();
            editActivity_new.showFullAds();
        }
    }

    public final void openShareScreen(File file) {
        EditActivity_new editActivity_new = this.activity;
        editActivity_new.isRendering = false;
        ((android.app.Dialog) editActivity_new.exportDialog.dialog).dismiss();
        // A null file skips the share screen, but the dialog is still dismissed and ads may still
        // show. Otherwise ShareLegendActivity receives the absolute path and from set to edit.
        if (file != null) {
            Intent intent = new Intent(editActivity_new, ShareLegendActivity.class);
            intent.putExtra("from", "edit");
            intent.putExtra("filePath", file.getAbsolutePath());
            editActivity_new.startActivity(intent);
        }
        if (EditActivity_new.prefs.getBoolean("ExportLegendAds", false)) {
            editActivity_new.handleInterstitialAds();
            editActivity_new.showFullAds();
        }
    }

    public final void updateProgress(int progress) {
        EditActivity_new editActivity_new = this.activity;
        // At exactly 100 the title and close button are hidden and the completion view shown.
        // Below that, for example at 42, the title reads x42 and the completion view is made
        // invisible (4), keeping its space in the layout.
        if (progress == 100) {
            editActivity_new.mainTitle.setVisibility(8);
            editActivity_new.closeEditorButton.setVisibility(8);
            editActivity_new.completeView.setVisibility(0);
            return;
        }
        editActivity_new.completeView.setVisibility(4);
        editActivity_new.closeEditorButton.setVisibility(0);
        editActivity_new.mainTitle.setVisibility(0);
        editActivity_new.mainTitle.setText("x" + progress);
    }
}
