/*
 * Holds one grid cell's views for a RecyclerView; the constructor keeps only the root, and the
 * public fields start null until the creating code sets them.
 */
package app.effects;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public ImageView actionView;
    public RelativeLayout container;
    public ImageView statusView;
    public ImageView thumbView;
    public View rootView;

    public CategoryViewHolder(View root) {
        super(root);
    }
}
