/*
 * Row holder for AnimationAdapter mode 0; its Lottie view and container are assigned by the
 * adapter right after inflation.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public final class AnimationViewHolder extends RecyclerView.ViewHolder {
    public LottieAnimationView animationView;

    public LinearLayout container;

    public AnimationViewHolder(View view) {
        super(view);
    }
}
