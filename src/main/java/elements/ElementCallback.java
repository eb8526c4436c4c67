package elements;

import app.colorpicker.SelectionListener;
import app.template.TemplateElement;
import legend.listeners.EditToolbarClickListener;

/** Text-list callbacks of the toolbar's text tool: select the picked element on the canvas, or remove it. */
public final class ElementCallback implements SelectionListener {
    public final EditToolbarClickListener owner;
    public final int kind;

    public ElementCallback(EditToolbarClickListener owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onItemClicked(TemplateElement element) {
        owner.activity.animationSurface.selectElement(element);
    }

    @Override
    public void onItemRemoved(int index) {
        owner.activity.viewModel.document.elements.remove(index);
        owner.activity.viewModel.visible = false;
    }
}
