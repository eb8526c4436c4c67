package app.content;

import android.graphics.Bitmap;

import app.model.EditorState;
import app.template.TemplateElement;

/** Image delegate of an element's drawable: the image layer named id shows its image property's bitmap. */
public final class ContentRequest {
    public final TemplateElement owner;
    public final int kind;

    public ContentRequest(TemplateElement owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public Bitmap fetchBitmap(String id) {
        EditorState state = (EditorState) owner.animatedProperties.get(id);
        if (state == null) {
            return null;
        }
        if (state.bitmap != null) {
            return state.bitmap;
        }
        return state.imageAsset != null ? state.imageAsset.bitmap : state.getDefaultBitmap();
    }
}
