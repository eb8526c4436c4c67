/*
 * Holds the views for one effect grid cell; the constructor stores only the root through the
 * superclass, and every field stays null until other code assigns it.
 */
package app.effects;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class EffectViewHolder3 extends RecyclerView.ViewHolder {
    public View itemRoot;
    public ImageView downloadIcon;

    public RelativeLayout labelContainer;

    public ImageView selectedIcon;

    public ImageView thumbnail;

    public EffectViewHolder3(View view) {
        super(view);
    }
}
