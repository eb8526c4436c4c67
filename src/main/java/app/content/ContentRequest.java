package app.content;

import app.template.TemplateElement;

/** Image delegate of an element's drawable: the image layer named id shows its image property's bitmap. */
public final class ContentRequest {
    public final TemplateElement owner;
    public final int kind;

    public ContentRequest(TemplateElement owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
