package requests;

import app.editor2.ElementsPanel;
import app.template.ElementData;
import app.template.ElementLoadCallback;

import java.util.List;

/**
 * Source of the elements panel's list: a tap on an element adds it to the design (a background
 * element replaces the background).
 */
public final class ElementClickCallback implements callback.ErrorCallback {
    public final ElementsPanel panel;
    public final int kind;

    public ElementClickCallback(ElementsPanel panel, int kind) {
        this.panel = panel;
        this.kind = kind;
    }

    public void onItemClick(int position) {
        ElementData data = (ElementData) ((List) panel.adapter.data).get(position);
        new ElementLoadCallback(panel, 1).onSuccess(data);
    }
}
