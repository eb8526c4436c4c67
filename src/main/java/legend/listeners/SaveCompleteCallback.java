/*
 * Success callback that, for kind 0, re-enables the view model's renderer and encoder and resumes
 * the animation surface by unpausing it and starting its draw thread. Any other kind does nothing,
 * and the success value passed in is never read.
 */
package legend.listeners;

import brivador.textonvideo.animated.animatedtext.ui.legend.EditActivity_new;

import callback.Callback;

import brivador.textonvideo.animated.animatedtext.legend.AnimationSurface;

import app.editor2.EditorViewModel;

public final class SaveCompleteCallback implements Callback {
    public final int kind;
    public final EditActivity_new activity;

    public SaveCompleteCallback(EditActivity_new editActivity_new, int kind) {
        this.kind = kind;
        this.activity = editActivity_new;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                EditActivity_new editActivity_new = this.activity;
                EditorViewModel viewModel = editActivity_new.viewModel;
                // Renderer and encoder are switched back on before drawing restarts.
                viewModel.renderer.enabled = true;
                viewModel.encoder.enabled = true;
                AnimationSurface canvasView = editActivity_new.animationSurface;
                canvasView.paused = false;
                canvasView.startDrawThread();
                return;
            default:
                return;
        }
    }
}
