/*
 * Carries the palette entry and its source kind (0 from the custom palette page, 1 otherwise) to
 * the options dialog's item handler.
 */
package app.colorpicker;

import app.template.Palette;
import dialog.ItemsCallback;

public final class DialogCallback implements ItemsCallback {
    public final ColorPagerAdapter owner;
    public final Palette item;
    public final int kind;

    public DialogCallback(ColorPagerAdapter owner, Palette item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }
}
