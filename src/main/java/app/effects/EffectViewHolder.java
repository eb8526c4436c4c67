package app.effects;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The constructor leaves every field null; whoever creates the holder must assign them.
 */
public final class EffectViewHolder extends RecyclerView.ViewHolder {
  public View overlayView;
  public ImageView thumbnail;
  public ImageView premiumBadge;
  public RelativeLayout container;
  public ImageView downloadIcon;

  public EffectViewHolder(View view) {
    super(view);
  }
}
