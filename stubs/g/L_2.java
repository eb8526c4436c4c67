// Stand-in for the R8 lambda class g.L_2 of the palette screen: a tap on a preset colour gives it to the selected swatch.
package g;

import app.colorpicker.ColorSelectListener;

import brivador.textonvideo.animated.animatedtext.legend.ui.paletteCreator.PaletteActivity;

public final class L_2 implements ColorSelectListener {
    public final PaletteActivity owner;
    public final int kind;

    public L_2(PaletteActivity owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onItemClick(int position) {
        int color = (Integer) owner.adapter.items.get(position);
        owner.colorPicker.setColorValue(color, true);
    }
}
