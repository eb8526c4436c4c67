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

    /** The picked (and edited) image of the layer, or the default image while none is picked. */
    public Bitmap fetchBitmap(String id) {
        EditorState state = (EditorState) owner.animatedProperties.get(id);
        return state.bitmap != null ? state.bitmap : state.getDefaultBitmap();
    }
}
