package picker;

import android.widget.ImageView;

import brivador.textonvideo.animated.animatedtext.ui.activities.EditCustomActivity;

import me.jfenn.colorpickerdialog.interfaces.OnColorPickedListener;

/**
 * R8 lambda group of the editor's colour picker: kind 0 applies the picked colour to the text layer
 * named text ("Edit") or to every layer ("Shape"), and tints the swatch.
 */
public final class ColorListener implements OnColorPickedListener {
    public final EditCustomActivity owner;
    public final String colorType;
    public final String text;
    public final ImageView swatch;
    public final int kind;

    public ColorListener(EditCustomActivity owner, String colorType, String text, ImageView swatch, int kind) {
        this.owner = owner;
        this.colorType = colorType;
        this.text = text;
        this.swatch = swatch;
        this.kind = kind;
    }

    @Override
    public void onColorPicked(Object pickerView, int color) {
        owner.applyColorFilter("Shape".equals(colorType) ? "**" : text, swatch, color);
    }
}
