/*
 * Runs one of two editor UI updates on an EditorViewModel taken from owner.o, chosen by an action
 * code. Action 0 refreshes the renderer scale and, when a listener is attached, prepares the edit
 * activity for the loaded template: timeline length, a visible preview, and a single hidden text
 * editor panel. Any other action disposes the activity's loading dialog. Both paths do nothing
 * while an export runs.
 */
package app.editor2;

import android.view.View;

import androidx.activity.d_2;

import brivador.textonvideo.animated.animatedtext.R;
import brivador.textonvideo.animated.animatedtext.legend.ui.editScreen.editor.EditorLayout;
import brivador.textonvideo.animated.animatedtext.ui.legend.EditActivity_new;

import legend.listeners.EditorEventListener;
import app.colorpicker.TextEditorPanel;
import app.template.Template;
import app.ui.legacy.Disposable;

public final class EditorUpdateTask implements Runnable {

    /**
     * 0 selects preview setup; every other value selects loading-dialog disposal.
     */
    public final int action;
    /**
     * Its o field is cast to EditorViewModel on each run, so it must hold one.
     */
    public final d_2 owner;

    public EditorUpdateTask(d_2 owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (action) {
            case 0: {
                EditorViewModel viewModel = (EditorViewModel) owner.o;
                // No scale update or UI setup happens during an export or before a template is
                // loaded.
                if (viewModel.exporting || viewModel.document == null) break;
                
                viewModel.renderer.updateScale();
                EditorViewModel viewModel2 = (EditorViewModel) owner.o;
                if (viewModel2.listener != null) {
                    Template template = viewModel2.document;
                    EditActivity_new activityNew = viewModel2.listener.activity;
                    // A NullPointerException anywhere in the setup is swallowed, so the screen can
                    // be left part-way configured.
                    try {
                        if (activityNew.viewModel.document != null) {
                            activityNew.animationSurface.resetTransform();
                            // Length in milliseconds: 90 frames at 30 fps gives 3000, which
                            // becomes the seek bar's maximum.
                            float duration = template.frameCount * 1000.0f / template.fps;
                            activityNew.timelineSeekBar.setMaxValue((int) duration);
                            activityNew.setTabSelected(R.id.toolbar_player_control);
                            activityNew.previewGroup.setVisibility(View.VISIBLE);
                            activityNew.progressView.setVisibility(View.GONE);
                            activityNew.emptyView.setVisibility(View.GONE);
                            EditorLayout editorLayout = activityNew.editorLayout;
                            EditorEventListener listener = new EditorEventListener(activityNew);
                            Template template2 = activityNew.viewModel.document;
                            // Removing the old screens first leaves exactly one text editor panel
                            // after the push.
                            if (!editorLayout.isEmpty()) {
                                editorLayout.clearScreens();
                            }
                            TextEditorPanel panel = new TextEditorPanel();
                            panel.listener = listener;
                            panel.data = template2;
                            panel.visible = false;
                            editorLayout.pushScreen(panel);
                        }
                    } catch (NullPointerException nullPointerException) {
                        // ignore
                    }
                }
                break;
            }
            default: {
                EditorViewModel viewModel = (EditorViewModel) owner.o;
                if (viewModel.exporting || viewModel.listener == null) break;

                Disposable disposable = viewModel.listener.activity.loadingDialog;
                // Nothing to dispose when the activity holds no loading dialog.
                if (disposable == null) break;

                disposable.dispose();
                break;
            }
        }
    }
}
