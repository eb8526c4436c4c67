/*
 * Handles taps in the palette editor, with the action fixed at construction. Action 0 goes back,
 * and action 1 selects the swatch whose index is stored in the tapped view's tag. Any other action
 * saves the palette under the name typed in. A new palette is handed to the helper's addPalette. A
 * stored one has its saved entry replaced in the list kept for the context, and success is then
 * reported at once.
 */
package app.ui.handlers;

import app.data.NetworkClient;

import app.editor.PaletteManager;

import app.media.MediaAdapter;

import app.template.Palette;

import android.app.Activity;
import android.view.View;

import brivador.textonvideo.animated.animatedtext.legend.ui.paletteCreator.PaletteActivity;

import java.util.HashMap;
import java.util.List;

public final class PaletteClickListener implements View.OnClickListener {
    public final int action;
    public final PaletteActivity paletteActivity;

    public PaletteClickListener(PaletteActivity paletteActivity, int action) {
        this.action = action;
        this.paletteActivity = paletteActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        PaletteActivity activity = this.paletteActivity;
        switch (action) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                // The view's tag must hold an Integer, or the cast fails.
                activity.selectSwatch((Integer) view.getTag());
                return;
            default:
                activity.palette.name = activity.nameInput.getText().toString();
                NetworkClient helper = activity.helper;
                Palette palette = activity.palette;
                MediaAdapter adapter = new MediaAdapter(this, 3);
                helper.getClass();
                // an id of 0 marks a palette that has not been stored yet
                if (palette.id == 0L) {
                    helper.addPalette(palette, adapter);
                    return;
                } else {
                    HashMap paletteMap = new HashMap();
                    paletteMap.put("add", palette.toJson().toString());
                    PaletteManager manager = PaletteManager.getInstance(((Activity) helper.context).getApplication());
                    // The stored palettes come back as JSON strings from d_2.N for this context.
                    List list = com.bumptech.glide.d_2.N(helper.context);
                    int i = 0;
                    while (true) {
                        if (i >= list.size()) {
                            break;
                        }
                        String name = (String) list.get(i);
                        manager.getClass();
                        // Every entry whose parsed id matches is replaced, so duplicate copies are
                        // all updated, and the loop goes on to the end of the list.
                        if (PaletteManager.parse(name).id == palette.id) {
                            list.set(i, palette.toJson().toString());
                        }
                        i++;
                    }
                    // The whole list, changed or not, is passed to d_2.k0, and success is then
                    // reported to the adapter with 0L.
                    com.bumptech.glide.d_2.k0(helper.context, list);
                    adapter.onSuccess(0L);
                }
                break;
        }
    }
}
