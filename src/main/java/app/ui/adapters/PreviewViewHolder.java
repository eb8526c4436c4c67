/*
 * Keeps a row's container and thumbnail views; both stay null until assigned after inflation.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class PreviewViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout container;

    public ImageView thumbnail;

    public PreviewViewHolder(View view) {
        super(view);
    }
}
