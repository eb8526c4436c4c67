/*
 * Lists the saved palettes plus one trailing card for making a new one. getItemCount adds that
 * extra slot, getItemViewType gives it type 0 and every palette type 1, and onCreateViewHolder
 * inflates the matching holder.
 */
package app.colorpicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.template.Palette;

import brivador.textonvideo.animated.animatedtext.R;

import java.util.ArrayList;
import java.util.List;

/** The palettes page of the colour picker: one row per saved palette, then a "new palette" card. */
public final class StyleAdapterHost extends RecyclerView.Adapter {
    public List items = new ArrayList();
    public ColorSelectListener2 listener;

    @Override
    public int getItemCount() {
        // For example, two palettes give three rows: positions 0 and 1 are palettes and position 2
        // is the new-palette card. An empty list still shows the card.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == items.size() ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            return new PaletteHolder(this, inflater.inflate(R.layout.item_new_palette, parent, false));
        }
        return new ColorSwatchHolder(this, inflater.inflate(2131558553, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ColorSwatchHolder) {
            Palette palette = (Palette) items.get(position);
            ColorSwatchHolder row = (ColorSwatchHolder) holder;
            // Stops at the shorter of the swatch views and the palette colours, so a short palette
            // leaves any extra swatches with whatever colour a recycled holder last had.
            for (int i = 0; i < row.swatches.length && i < palette.colors.length; i++) {
                row.swatches[i].setBackgroundColor(palette.colors[i]);
            }
        }
    }
}
