/*
 * Holds view references for one background grid cell. The constructor assigns none of them, so the
 * code that creates or binds the cell must set them.
 */
package app.effects;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class BackgroundViewHolder extends RecyclerView.ViewHolder {
  public View overlayView;
  public ImageView downloadIcon;
  public ImageView premiumBadge;
  public RelativeLayout container;
  public ImageView thumbnail;

  public BackgroundViewHolder(View view) {
    super(view);
  }
}
