/*
 * Binds one row's thumbnail view and forwards taps on the row, by position, to the adapter's
 * source.
 */
package elements;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.MediaAdapter;

/** Row of the elements panel: the element's animated preview; a tap goes to the list's source. */
public final class ElementViewHolder extends RecyclerView.ViewHolder {
    public final MediaAdapter adapter;
    public final ImageView preview;

    public ElementViewHolder(MediaAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // The row layout must hold an ImageView with id thumbnail; another view type there throws
        // ClassCastException.
        this.preview = (ImageView) itemView.findViewById(brivador.textonvideo.animated.animatedtext.R.id.thumbnail);
        itemView.setOnClickListener(v -> {
            // A tap is passed on only when the source is an ElementClickCallback.
            // getAdapterPosition can be NO_POSITION (-1) while the row is being removed.
            if (adapter.source instanceof requests.ElementClickCallback) {
                ((requests.ElementClickCallback) adapter.source).onItemClick(getAdapterPosition());
            }
        });
    }
}
