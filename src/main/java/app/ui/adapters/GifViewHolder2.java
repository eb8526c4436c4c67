/*
 * Thumbnail and container of a saved-media cell in MediaAdapter mode 0, both set by the adapter
 * after inflation.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class GifViewHolder2 extends RecyclerView.ViewHolder {
    public ImageView thumbnail;

    public RelativeLayout container;

    public GifViewHolder2(View view) {
        super(view);
    }
}
