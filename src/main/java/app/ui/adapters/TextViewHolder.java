/*
 * Keeps a row's container layout and text label; both fields start null and must be assigned
 * before use.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;

    public TextView label;

    public TextViewHolder(View view) {
        super(view);
    }
}
