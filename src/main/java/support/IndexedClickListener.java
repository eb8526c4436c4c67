/*
 * Handles clicks for two owners chosen by kind: kind 4 cancels an export in progress and closes
 * its dialog, and any other kind hides the elements panel's content.
 */
package support;

import android.app.Dialog;
import android.view.View;

import app.editor2.ElementsPanel;
import brivador.textonvideo.animated.animatedtext.ui.legend.EditActivity_new;
import export.ExportProgressDialog;
import legend.listeners.SaveCompleteCallback;

/** Kind 4: cancel button of the export dialog. Kind 5: close button of the elements panel. */
public final class IndexedClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public IndexedClickListener(ExportProgressDialog owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public IndexedClickListener(ElementsPanel owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The cast of owner follows kind, so kind 4 must come with the ExportProgressDialog
        // constructor and every other kind with the ElementsPanel one.
        if (kind == 4) {
            ExportProgressDialog progress = (ExportProgressDialog) owner;
            EditActivity_new activity = (EditActivity_new) progress.activity;
            if (activity != null && activity.viewModel != null) {
                // Both exporters check these flags between frames.
                activity.viewModel.encoder.cancelled = true;
                activity.viewModel.renderer.visible = true;
            }
            // Cancelling comes first; then the dialog, if there is one, is dismissed and the save
            // callback is told of success with a null result.
            if (progress.dialog != null) {
                ((Dialog) progress.dialog).dismiss();
            }
            ((SaveCompleteCallback) progress.callback).onSuccess(null);
        } else {
            ((ElementsPanel) owner).contentLayout.setVisibility(View.GONE);
        }
    }
}
