/*
 * Callback for the text-element list: one method receives a tapped element, the other the index of
 * an element to remove.
 */
package app.colorpicker;

import app.template.TemplateElement;

public interface SelectionListener {
    void onItemClicked(final TemplateElement p0);

    void onItemRemoved(final int p0);
}
