/*
 * Row holder for AnimationAdapter's non-zero mode; the adapter assigns both views after inflating,
 * so they are null until then.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public final class AnimationCardViewHolder extends RecyclerView.ViewHolder {
    public LottieAnimationView animationView;

    public LinearLayout container;

    public AnimationCardViewHolder(View view) {
        super(view);
    }
}
