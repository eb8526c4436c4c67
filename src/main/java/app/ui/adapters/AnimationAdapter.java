/*
 * Binds a list of AnimationItem entries to RecyclerView rows, each playing the Lottie animation
 * named by the item's asset name over a randomly coloured background. The mode fixed at
 * construction picks the row type. Mode 0 builds AnimationViewHolder rows whose clicks use
 * ItemClickListener type 3, and any other value builds AnimationCardViewHolder rows using type 4.
 * Both kinds inflate the same layout. Each bind hands the view a LottieRenderModeListener of the
 * matching kind. Recycling stops the view's animated drawable and releases it before the holder is
 * reused.
 */
package app.ui.adapters;

import brivador.textonvideo.animated.animatedtext.R;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import animation.AnimatedDrawable;

import app.async.PathUtils;

import com.airbnb.lottie.LottieAnimationView;

import model.AnimationItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public final class AnimationAdapter extends RecyclerView.Adapter {
    /**
     * Fixed at construction, and all four overridden methods switch on it. Because of that, the
     * holder class created here is always the one bind, recycle and LottieRenderModeListener cast
     * to.
     */
    public final int mode;
    
    /**
     * Stored as passed, not copied. Elements are cast to AnimationItem both here and in
     * ItemClickListener types 3 and 4, so any other element type fails with ClassCastException.
     */
    public final ArrayList items;
    public AnimationAdapter(ArrayList items, int mode) {
        this.mode = mode;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        // Both modes show one row per list entry, so an empty list shows no rows.
        switch (mode) {
            case 0: return this.items.size();
            default: return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 0: {
                AnimationViewHolder animationViewHolder = (AnimationViewHolder) holder;
                // The assetName goes straight to setAnimation, so it must name an animation that
                // call can resolve.
                String content = ((AnimationItem) this.items.get(position)).assetName;
                LottieAnimationView lottieAnimationView = animationViewHolder.animationView;
                HashMap hashMap = new HashMap();
                LottieAnimationView lottieAnimationView2 = animationViewHolder.animationView;
                lottieAnimationView2.setAnimation(content);
                lottieAnimationView2.i();
                lottieAnimationView2.f(true);
                // Kind 0 makes the listener cast its holder back to AnimationViewHolder and set
                // software rendering on this same view once a composition loads.
                lottieAnimationView2.c(new LottieRenderModeListener(0, animationViewHolder));
                Random random = new Random();
                // A fresh Random on every bind gives a fully opaque colour with each channel in 0
                // to 255. A row therefore gets a new colour each time it is rebound, for example
                // after scrolling away and back.
                int Argb = Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256));
                animationViewHolder.container.setBackgroundColor(Argb);
                // The listener captures this bind's position. Type 3 applies the item through
                // EditCustomActivity.applyAnimation with true.
                animationViewHolder.container.setOnClickListener(new ItemClickListener(this, position, 3));
                break;
            }
            default: {
                AnimationCardViewHolder animationCardViewHolder = (AnimationCardViewHolder) holder;
                String content = ((AnimationItem) this.items.get(position)).assetName;
                LottieAnimationView lottieAnimationView = animationCardViewHolder.animationView;
                HashMap hashMap = new HashMap();
                LottieAnimationView lottieAnimationView2 = animationCardViewHolder.animationView;
                lottieAnimationView2.setAnimation(content);
                lottieAnimationView2.i();
                lottieAnimationView2.f(true);
                // Kind 1 makes the listener cast to AnimationCardViewHolder, which matches the
                // holder this mode creates.
                lottieAnimationView2.c(new LottieRenderModeListener(1, animationCardViewHolder));
                Random random = new Random();
                int Argb = Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256));
                animationCardViewHolder.container.setBackgroundColor(Argb);
                // Type 4 applies the same item with false instead of true.
                animationCardViewHolder.container.setOnClickListener(new ItemClickListener(this, position, 4));
                break;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        switch (mode) {
            case 0: {
                // The holder's two view fields are filled right after inflation, and bind relies
                // on both being set.
                AnimationViewHolder animationViewHolder = new AnimationViewHolder(view = PathUtils.inflate(viewGroup, 2131558525, viewGroup, false));
                HashMap hashMap = new HashMap();
                animationViewHolder.animationView = (LottieAnimationView) view.findViewById(R.id.animation_view_0200);
                animationViewHolder.container = (LinearLayout) view.findViewById(R.id.container);
                return animationViewHolder;
            }
            default: {
                // The same layout and view ids as mode 0 are used here; only the holder class
                // differs.
                AnimationCardViewHolder animationCardViewHolder = new AnimationCardViewHolder(view = PathUtils.inflate(viewGroup, 2131558525, viewGroup, false));
                HashMap hashMap = new HashMap();
                animationCardViewHolder.animationView = (LottieAnimationView) view.findViewById(R.id.animation_view_0200);
                animationCardViewHolder.container = (LinearLayout) view.findViewById(R.id.container);
                return animationCardViewHolder;
            }
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        switch (mode) {
            case 0: {
                AnimationViewHolder animationViewHolder = (AnimationViewHolder) holder;
                // The superclass call runs first, then this row's animation is torn down before
                // the holder is bound to another item.
                super.onViewRecycled(animationViewHolder);
                LottieAnimationView lottieAnimationView = animationViewHolder.animationView;
                lottieAnimationView.x = false;
                lottieAnimationView.w = false;
                lottieAnimationView.v = false;
                // The drawable's queued tasks are cleared and its animator cancelled, so neither
                // carries over to the next item bound to this holder.
                AnimatedDrawable animatedDrawable = lottieAnimationView.r;
                animatedDrawable.pendingTasks.clear();
                animatedDrawable.animator.cancel();
                lottieAnimationView.g();
                Drawable drawable = animationViewHolder.animationView.getDrawable();
                // Release happens only when the view currently shows an AnimatedDrawable; any
                // other drawable, or null, is left untouched.
                if (drawable instanceof AnimatedDrawable) {
                    ((AnimatedDrawable) drawable).release();
                    break;
                }
                break;
            }
            default: {
                AnimationCardViewHolder animationCardViewHolder = (AnimationCardViewHolder) holder;
                // This is the same teardown as mode 0, applied to the card holder's view.
                super.onViewRecycled(animationCardViewHolder);
                LottieAnimationView lottieAnimationView = animationCardViewHolder.animationView;
                lottieAnimationView.x = false;
                lottieAnimationView.w = false;
                lottieAnimationView.v = false;
                AnimatedDrawable animatedDrawable = lottieAnimationView.r;
                animatedDrawable.pendingTasks.clear();
                animatedDrawable.animator.cancel();
                lottieAnimationView.g();
                Drawable drawable = animationCardViewHolder.animationView.getDrawable();
                if (drawable instanceof AnimatedDrawable) {
                    ((AnimatedDrawable) drawable).release();
                    break;
                }
                break;
            }
        }
    }
}
