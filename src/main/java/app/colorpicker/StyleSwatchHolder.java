/*
 * Binds the same row layout as ColorSwatchHolder but keeps a MediaAdapter. The main image and five
 * swatch cells are found in the item view. Each swatch is tagged with its index and given a
 * StyleClickListener with action 0. The preview gets action 1, which selects the whole palette.
 */
package app.colorpicker;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.MediaAdapter;

public final class StyleSwatchHolder extends RecyclerView.ViewHolder {
    public final ImageView preview;
    public final RelativeLayout[] swatches;
    public final MediaAdapter adapter;

    public StyleSwatchHolder(final MediaAdapter adapter, final View itemView) {
        super(itemView);
        this.swatches = new RelativeLayout[5];
        this.adapter = adapter;
        this.preview = (ImageView)itemView.findViewById(R.id.main);
        this.swatches[0] = (RelativeLayout)itemView.findViewById(2131362009);
        this.swatches[1] = (RelativeLayout)itemView.findViewById(2131362011);
        this.swatches[2] = (RelativeLayout)itemView.findViewById(2131362013);
        this.swatches[3] = (RelativeLayout)itemView.findViewById(2131362015);
        this.swatches[4] = (RelativeLayout)itemView.findViewById(2131362017);
        for (int i = 0; i < 5; ++i) {
            // StyleClickListener reads this tag to choose colors[index], so the five lookups above
            // must stay in colour order.
            this.swatches[i].setTag((Object) i);
            this.swatches[i].setOnClickListener((View.OnClickListener)new StyleClickListener(this, 0));
        }
        ((View)this.preview).setOnClickListener((View.OnClickListener)new StyleClickListener(this, 1));
    }
}
