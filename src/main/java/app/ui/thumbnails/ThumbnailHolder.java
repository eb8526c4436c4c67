/*
 * Binds one row of the thumbnail list: it keeps the list's adapter and the row's image view, and
 * forwards each tap on the row to the adapter's listener with the row's position.
 */
package app.ui.thumbnails;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.colorpicker.ColorSelectListener;
import app.colorpicker.TextListAdapter;

/** Row of the designs thumbnail list: the preview image; a tap goes to the list's listener. */
public final class ThumbnailHolder extends RecyclerView.ViewHolder {
    public final TextListAdapter adapter;
    public final ImageView thumbnail;

    public ThumbnailHolder(TextListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.thumbnail = (ImageView) itemView.findViewById(brivador.textonvideo.animated.animatedtext.R.id.thumbnail);
        itemView.setOnClickListener(v -> {
            // Taps are dropped when the listener is not a ColorSelectListener, null included;
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the row is tapped while
            // the adapter's data is changing.
            if (adapter.listener instanceof ColorSelectListener) {
                ((ColorSelectListener) adapter.listener).onItemClick(getAdapterPosition());
            }
        });
    }
}
