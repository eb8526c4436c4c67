/*
 * View holder for preset rows. It keeps the label and selection views that SizeAdapter binds, and
 * passes taps to the adapter's listener with the current adapter position.
 */
package watermark;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import brivador.textonvideo.animated.animatedtext.R;
import brivador.textonvideo.animated.animatedtext.legend.CustomTextViewMainTitle;

public final class SizeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
{
    public final SizeAdapter adapter;
    public final View selectionView;
    public final CustomTextViewMainTitle textView;

    public SizeViewHolder(SizeAdapter adapter, View view)
    {
        super(view);
        this.adapter = adapter;
        this.textView = (CustomTextViewMainTitle) view.findViewById(R.id.text_view);
        // SizeAdapter sets this view's background to the row icon and uses its selected state to
        // mark the chosen row.
        this.selectionView = view.findViewById(R.id.cropLayout);
        RelativeLayout cropLayout = (RelativeLayout) view.findViewById(R.id.editText);
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view)
    {
        SizeAdapter adapter = this.adapter;
        ItemClickListener listener = adapter.listener;
        // The listener is read at click time, so a tap is ignored while none is set.
        if (listener != null)
        {
            // This can be RecyclerView.NO_POSITION (-1) while the holder's position is pending.
            listener.onItemClick(getAdapterPosition());
        }
    }
}
