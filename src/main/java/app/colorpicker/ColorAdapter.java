/*
 * Shows a grid of color circles in a RecyclerView, optionally led by a header cell that shows the
 * current color with an icon. Rows come from ColorViewHolder, which reports taps to the listener;
 * selectedPosition decides which cell shows the mark.
 */
package app.colorpicker;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import brivador.textonvideo.animated.animatedtext.legend.R;

import java.util.ArrayList;
import java.util.List;

public final class ColorAdapter extends RecyclerView.Adapter {
    public final LayoutInflater inflater;
    public ColorSelectListener listener;
    /**
     * An adapter position that counts the header cell when there is one; null marks no cell.
     */
    public Integer selectedPosition = null;
    public final ArrayList items;
    public boolean showHeader = false;
    /**
     * The color drawn in the header cell.
     */
    public int mode;

    public ColorAdapter(Activity activity, ArrayList list, boolean showHeader) {
        this.inflater = LayoutInflater.from(activity);
        // The adapter keeps its own list, so later changes to the caller's list do not alter what
        // is shown.
        this.items = new ArrayList();
        this.items.addAll(list);
        this.showHeader = showHeader;
    }

    public final void setItems(List list) {
        this.items.clear();
        this.items.addAll(list);
        Log.v("colors", "colors:" + this.items.size());
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        // The header adds one cell, so 5 colors with a header give 6 cells.
        return this.items.size() + (this.showHeader ? 1 : 0);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ColorViewHolder colorViewHolder = (ColorViewHolder) holder;
        Integer num = this.selectedPosition;
        if (num != null && num == i) {
            colorViewHolder.selectedMark.setVisibility(0);
        } else {
            colorViewHolder.selectedMark.setVisibility(8);
        }
        // With a header, the first item shows the current color and the list is shifted by one
        int header = this.showHeader ? 1 : 0;
        // With a header, position 3 reads items[2]; without one, position 3 reads items[3].
        if (header == 0 || i != 0) {
            colorViewHolder.colorCircle.setColor((Integer) this.items.get(i - header));
            colorViewHolder.iconView.setVisibility(8);
            return;
        }
        colorViewHolder.colorCircle.setColor(this.mode);
        colorViewHolder.iconView.setVisibility(0);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ColorViewHolder(this, this.inflater.inflate(R.layout.item_highlight_color, viewGroup, false));
    }
}
