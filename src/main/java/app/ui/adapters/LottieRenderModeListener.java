/*
 * Switches a row's Lottie view to software rendering when a composition has loaded. The kind
 * chosen by AnimationAdapter decides the cast: 0 means AnimationViewHolder and anything else means
 * AnimationCardViewHolder. A mismatched holder throws ClassCastException.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import animation.Composition;
import animation.CompositionListener;
import animation.RenderMode;

public final class LottieRenderModeListener implements CompositionListener {

    public final int kind;

    public final RecyclerView.ViewHolder holder;

    public LottieRenderModeListener(int kind, RecyclerView.ViewHolder holder) {
	    this.kind = kind;
	    this.holder = holder;
    }

    @Override
    public final void onLoaded(Composition composition) {
        RenderMode renderMode = RenderMode.SOFTWARE;
        int kind = this.kind;
        RecyclerView.ViewHolder holder = this.holder;
        switch (kind) {
            case 0:
                ((AnimationViewHolder) holder).animationView.setRenderMode(renderMode);
                return;
            default:
                ((AnimationCardViewHolder) holder).animationView.setRenderMode(renderMode);
                return;
        }
    }
}
