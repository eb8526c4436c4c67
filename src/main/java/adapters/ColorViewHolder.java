package adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A swatch of the legend colours list. */
public class ColorViewHolder extends RecyclerView.ViewHolder {
    public ColorViewHolder(View view) {
        super(view);
    }
}
