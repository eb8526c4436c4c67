/*
 * Holds the three views of one background grid cell; MediaGridAdapter assigns the public fields
 * right after inflating, since the constructor leaves them null.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class BackgroundViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout itemLayout;
    public ImageView selectedIcon;
    public ImageView thumbnail;

    public BackgroundViewHolder(View view) {
        super(view);
    }
}
