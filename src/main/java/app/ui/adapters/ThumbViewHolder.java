/*
 * Keeps a row's thumbnail image and container; both fields start null until set after the row is
 * inflated.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ThumbViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;

    public RelativeLayout container;

    public ThumbViewHolder(View view) {
        super(view);
    }
}
