/*
 * Passes a color chosen in the color picker dialog to the activity reached through the given
 * EditCustomClickListener, which applies it as the background color.
 */
package app.ui.callbacks;

import me.jfenn.colorpickerdialog.interfaces.OnColorPickedListener;

public final class ColorPickedListener implements OnColorPickedListener {
    public final EditCustomClickListener clickListener;

    public ColorPickedListener(EditCustomClickListener editCustomClickListener) {
        this.clickListener = editCustomClickListener;
    }

    @Override
    public final void onColorPicked(Object picker, int i) {
        this.clickListener.activity.applyBackgroundColor(i);
    }
}
