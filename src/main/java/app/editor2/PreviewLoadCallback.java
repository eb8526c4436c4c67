/*
 * Loading callback that takes the delivered result as a Template, makes it the view model's
 * document, logs its id and calls applyPreview so the renderer uses it. Every mode value,
 * including unknown ones, follows this same path.
 */
package app.editor2;

import callback.Callback;

import android.util.Log;

import app.template.Template;

public final class PreviewLoadCallback implements Callback {
    public final int mode;
    public final EditorViewModel viewModel;

    public PreviewLoadCallback(EditorViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    public void handleLoaded(Template loaded) {
        switch (this.mode) {
            case 0:
            default:
                viewModel.document = loaded;
                // The log reads the id, so a null result throws NullPointerException before
                // applyPreview runs.
                Log.v("design", "loaded: " + viewModel.document.id);
                viewModel.applyPreview();
                break;
            case 1:
                viewModel.document = loaded;
                Log.v("design", "loaded: " + viewModel.document.id);
                viewModel.applyPreview();
                break;
            case 2:
                viewModel.document = loaded;
                Log.v("design", "loaded: " + viewModel.document.id);
                viewModel.applyPreview();
                break;
        }
    }

    @Override
    public void onSuccess(Object result) {
        switch (this.mode) {
            case 0:
            default:
                // A result that is not a Template throws ClassCastException here.
                handleLoaded((Template) result);
                break;
            case 1:
                handleLoaded((Template) result);
                break;
            case 2:
                handleLoaded((Template) result);
                break;
        }
    }
}
