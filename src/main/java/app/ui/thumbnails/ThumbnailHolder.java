package app.ui.thumbnails;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.colorpicker.TextListAdapter;

/** Row of the designs thumbnail list: the preview image. */
public final class ThumbnailHolder extends RecyclerView.ViewHolder {
    public final TextListAdapter adapter;
    public final ImageView thumbnail;

    public ThumbnailHolder(TextListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.thumbnail = (ImageView) itemView.findViewById(brivador.textonvideo.animated.animatedtext.R.id.thumbnail);
    }
}
