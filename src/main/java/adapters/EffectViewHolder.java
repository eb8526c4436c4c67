package adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the legend effects list: the effect's name. */
public class EffectViewHolder extends RecyclerView.ViewHolder {
    public final TextView name;

    public EffectViewHolder(View view) {
        super(view);
        this.name = (TextView) view;
    }
}
