package common;

import app.ui.handlers.HueCallback;

/**
 * Small owner-bound handle: kind 27 is the page host of an EditorLayout (its pages reach the
 * layout through it); kind 29 is the hue callback of a ColorPickerView.
 */
public final class CallbackAdapter extends host.EditorHost implements HueCallback {
    public final Object owner;
    public final int kind;

    public CallbackAdapter(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
        this.editorLayout = owner;
    }
}
