/*
 * RecyclerView adapter that shows one button per label and gives the button at selectedIndex a
 * different tint from the rest.
 */
package app.colorpicker;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.compat.ColorResolver;

public final class OptionAdapter extends RecyclerView.Adapter {
    /**
     * Must be set before the list is attached, since getItemCount reads its length.
     */
    public String[] labels;
    public LayoutInflater inflater;
    public Context context;
    public CallbackAdapter listener;
    /**
     * Position drawn with the selected tint; after changing it, call notifyDataSetChanged so the
     * bound buttons are recoloured.
     */
    public int selectedIndex;

    @Override
    public final int getItemCount() {
        return labels.length;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        ColorViewHolder2 viewHolder = (ColorViewHolder2) holder;
        viewHolder.button.setText(labels[pos]);
        int color = selectedIndex == pos ? 2131099856 : 2131099857;
        viewHolder.button.setBackgroundTintList(
                ColorStateList.valueOf(ColorResolver.getColor(context, color)));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColorViewHolder2(this, inflater.inflate(2131558512, parent, false));
    }
}
