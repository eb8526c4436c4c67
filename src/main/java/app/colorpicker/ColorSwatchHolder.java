/*
 * Binds one row of a palette list: a main image plus five swatch cells found in the item view.
 * Each swatch gets a HolderClickListener with action 0, and the main image gets one with action 1.
 * Action 0 reads the swatch's tag back as an index into the row's palette colours. Action 1 passes
 * the whole palette to the adapter's listener.
 */
package app.colorpicker;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ColorSwatchHolder extends RecyclerView.ViewHolder {
    public final StyleAdapterHost adapter;
    public final ImageView main;
    public final RelativeLayout[] swatches;

    public ColorSwatchHolder(final StyleAdapterHost adapter, final View itemView) {
        super(itemView);
        this.swatches = new RelativeLayout[5];
        this.adapter = adapter;
        this.main = (ImageView)itemView.findViewById(R.id.main);
        this.swatches[0] = (RelativeLayout)itemView.findViewById(2131362009);
        this.swatches[1] = (RelativeLayout)itemView.findViewById(2131362011);
        this.swatches[2] = (RelativeLayout)itemView.findViewById(2131362013);
        this.swatches[3] = (RelativeLayout)itemView.findViewById(2131362015);
        this.swatches[4] = (RelativeLayout)itemView.findViewById(2131362017);
        for (int i = 0; i < 5; ++i) {
            // The boxed index 0..4 is the only thing that tells the five swatch listeners apart;
            // HolderClickListener casts it back to int to pick colors[index], so swatch order here
            // must match colour order.
            this.swatches[i].setTag((Object) i);
            this.swatches[i].setOnClickListener((View.OnClickListener)new HolderClickListener(0, this));
        }
        ((View)this.main).setOnClickListener((View.OnClickListener)new HolderClickListener(1, this));
    }
}
