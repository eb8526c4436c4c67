// Stand-in for Matisse's SelectionSpec (renamed).
package app.picker.spec;

import java.util.Set;

/**
 * Unlike Matisse's SelectionSpec, this is a plain class and not a singleton reached through
 * getInstance.
 */
public class SelectionOptions {
    public Set mimeTypes;
    public boolean countable;
    public boolean singleMode;
    public int maxSelectable = 1;
    public app.engine.PickerEngine imageEngine;
}
