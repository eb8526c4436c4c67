package editor;

import app.editor2.EditorViewModel;
import app.template.Template;
import callback.Callback;

import org.json.JSONObject;

/**
 * Receives a loaded design (kind 0: shared link, 1: template slug, 2: design id) and makes it the
 * view model's document; without a design the blank default is used.
 */
public final class DesignLoadCallback implements Callback {
    public final EditorViewModel viewModel;
    public final int kind;

    public DesignLoadCallback(EditorViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        if (viewModel.destroyed) {
            return;
        }
        if (!(result instanceof JSONObject)) {
            viewModel.loadDefaultDocument();
            return;
        }
        Template template = new Template();
        template.parseJson((JSONObject) result);
        viewModel.document = template;
        viewModel.applyPreview();
    }
}
