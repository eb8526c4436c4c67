/*
 * View holder for the adapter's first row, which passes a tap to the adapter's item listener along
 * with the row's current position.
 */
package watermark;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import brivador.textonvideo.animated.animatedtext.R;

public final class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
{
    public final SizeAdapter adapter;

    public ImageViewHolder(SizeAdapter adapter, View view)
    {
        super(view);
        this.adapter = adapter;
        ImageView imageView = (ImageView) view.findViewById(R.id.imgFootStep);
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view)
    {
        SizeAdapter adapter = this.adapter;
        ItemClickListener listener = adapter.listener;
        // The listener is read at click time, so setting it after the holder is created still
        // works, and taps are ignored while it is null.
        if (listener != null)
        {
            // This can be RecyclerView.NO_POSITION (-1) while the holder's position is pending.
            listener.onItemClick(getAdapterPosition());
        }
    }
}
