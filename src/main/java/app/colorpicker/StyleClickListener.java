/*
 * Click handler built by StyleSwatchHolder, choosing behaviour by its action code. Action 0 turns
 * a swatch tap into one colour of the row's palette and hands it to the listener owner's dialog
 * host. Any other action passes the row's whole palette to onItemSelected.
 */
package app.colorpicker;

import android.view.View;

import java.util.List;

import app.template.Palette;
import app.ui.adapters.MediaAdapter;

/**
 * Handles colour cell taps in StyleSwatchHolder rows. The MediaAdapter's source must be a
 * ColorSelectListener2 and its data a List of Palette, or the casts fail.
 */
public final class StyleClickListener implements View.OnClickListener {
    public final StyleSwatchHolder holder;
    public final int action;

    public StyleClickListener(final StyleSwatchHolder holder, final int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0: {
                // The tag is the swatch index 0..4 set in StyleSwatchHolder.
                final int intValue = (int)view.getTag();
                final MediaAdapter adapter = this.holder.adapter;
                final ColorSelectListener2 listener = (ColorSelectListener2) adapter.source;
                if (listener != null) {
                    // The palette is the one at the holder's current adapter position; e.g. row 3
                    // tapped on tag 1 reads data.get(3).colors[1].
                    final int color = ((List<Palette>)adapter.data).get(this.holder.getAdapterPosition()).colors[intValue];
                    // Mode 2 and every other mode both call setPosition with the colour.
                    switch (listener.mode) {
                        case 2: {
                            listener.owner.dialogHost.setPosition(color);
                            break;
                        }
                        default: {
                            listener.owner.dialogHost.setPosition(color);
                            break;
                        }
                    }
                }
                return;
            }
            default: {
                final MediaAdapter adapter2 = this.holder.adapter;
                final ColorSelectListener2 listener2 = (ColorSelectListener2) adapter2.source;
                // The source is used here without a null check, so this action needs one set
                // before the preview is tapped.
                listener2.onItemSelected(((List<Palette>)adapter2.data).get(this.holder.getAdapterPosition()));
                return;
            }
        }
    }
}
