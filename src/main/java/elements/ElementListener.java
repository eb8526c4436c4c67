package elements;

import app.template.TemplateElement;

/** Told when a design element is picked from the list. */
public interface ElementListener {
    void onItemClicked(TemplateElement element);
}
