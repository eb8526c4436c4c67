/*
 * Holds one color cell and forwards taps on its circle to the adapter's listener, passing the
 * cell's adapter position.
 */
package app.colorpicker;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import brivador.textonvideo.animated.animatedtext.legend.R;

import at.markushi.ui.CircleButton;

public final class ColorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final CircleButton colorCircle;
    public final ImageView iconView;
    public final ColorAdapter adapter;
    public final View selectedMark;

    public ColorViewHolder(ColorAdapter colorAdapter, View view) {
        super(view);
        this.adapter = colorAdapter;
        this.colorCircle = (CircleButton) view.findViewById(R.id.hh_color_circle);
        // Only the circle takes clicks, not the whole row.
        this.colorCircle.setOnClickListener(this);
        this.iconView = (ImageView) view.findViewById(R.id.btn_image);
        this.selectedMark = view.findViewById(R.id.hh_marked);
    }

    @Override
    public final void onClick(View view) {
        ColorSelectListener listener = this.adapter.listener;
        if (listener != null) {
            // The position can be RecyclerView.NO_POSITION (-1) when the holder's place is not
            // known, for example right after notifyDataSetChanged.
            listener.onItemClick(getAdapterPosition());
        }
    }
}
