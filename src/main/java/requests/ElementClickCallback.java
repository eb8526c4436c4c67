package requests;

import app.editor2.ElementsPanel;

/** A tap on an element category of the elements panel loads that category's elements. */
public final class ElementClickCallback {
    public final ElementsPanel panel;
    public final int kind;

    public ElementClickCallback(ElementsPanel panel, int kind) {
        this.panel = panel;
        this.kind = kind;
    }

    public void onItemClick(int position) {
        panel.loadElements(position);
    }
}
