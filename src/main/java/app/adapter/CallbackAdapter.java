package app.adapter;

import app.template.TemplateElement;

/** Load listener of an element's drawable: once it has loaded, the element's texts are applied again. */
public final class CallbackAdapter {
    public final TemplateElement owner;
    public final int kind;

    public CallbackAdapter(TemplateElement owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void onLoaded() {
        owner.updateTypefaces();
    }
}
