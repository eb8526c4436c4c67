/*
 * Builds the menu sheet and wires its four buttons to ActionClickListener with codes 0 to 3. Those
 * listeners read model and presenter, so both must be assigned before the buttons are tapped.
 */
package app.colorpicker;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import brivador.textonvideo.animated.animatedtext.legend.CustomTextViewMainTitle;
import brivador.textonvideo.animated.animatedtext.legend.R;

import app.media.MediaAdapter;
import app.template.Canvas2;

public final class MenuPage extends BasePage {
    /**
     * Supplies the background that the image button opens in a list page.
     */
    public Canvas2 model;
    /**
     * Shows the editor panel for the delete and done buttons.
     */
    public MediaAdapter presenter;

    @Override
    public final View createView() {
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.sheet_menu, null);
        ((ImageView) inflate.findViewById(R.id.btn_image)).setOnClickListener(new ActionClickListener(this, 0));
        ((ImageView) inflate.findViewById(R.id.menu_btn_delete)).setOnClickListener(new ActionClickListener(this, 1));
        ((ImageView) inflate.findViewById(R.id.btn_back)).setOnClickListener(new ActionClickListener(this, 2));
        ((CustomTextViewMainTitle) inflate.findViewById(R.id.menu_done_btn)).setOnClickListener(new ActionClickListener(this, 3));
        return inflate;
    }
}
