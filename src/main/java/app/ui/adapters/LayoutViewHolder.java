/*
 * Holds a single RelativeLayout container for a row; it starts null until assigned.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class LayoutViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout container;

    public LayoutViewHolder(View view) {
        super(view);
    }
}
