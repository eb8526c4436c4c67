/*
 * Animator listener whose reaction is picked by kind; target is the object that kind casts to and
 * updates. The work happens mainly in onAnimationEnd. Kind 0 also reacts to cancel, while cancel
 * for other kinds falls through to the adapter's empty default. A cancelled animator also calls
 * onAnimationEnd, so kind 0 clears its state on both calls.
 */
package app.ui.legacy;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import adapters.EffectAdapter;
import adapters.LegendColorAdapter;
import app.async.PathUtils;
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.transformation.ExpandableTransformationBehavior;
import transition.ActionCallback;
import widgets.CheckAnimator;

public final class SwitchAnimatorListener extends AnimatorListenerAdapter {

    public final int kind;

    public final Object target;

    public SwitchAnimatorListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationCancel(final Animator animator) {
        switch (this.kind) {
            case 0 -> {
                final ActionBarOverlayLayout onItem = (ActionBarOverlayLayout) this.target;
                // Kind 0: drops the animator reference J, which ActionBarToggleRunnable stores,
                // and resets x; cancel and end do the same.
                onItem.J = null;
                onItem.x = false;
            }
            default -> super.onAnimationCancel(animator);
        }
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        switch (this.kind) {
            case 0 -> {
                final ActionBarOverlayLayout onItem = (ActionBarOverlayLayout) this.target;
                onItem.J = null;
                onItem.x = false;
            }
            case 1 -> {
                final ActionCallback onItem2 = (ActionCallback) this.target;
                // Kind 1: completes the callback, then removes this listener so that a restart of
                // the animator does not complete it again.
                onItem2.complete();
                animator.removeListener((Animator.AnimatorListener)this);
            }
            case 7 -> {
                final CheckAnimator onItem3 = (CheckAnimator) this.target;
                // Kind 7: applies the stored checked state to the view only after this animation
                // ends, then starts the next animation.
                onItem3.checkView.setChecked(onItem3.checked);
                onItem3.animation.start();
            }
            // Kinds 2 and 3 flag their adapter once its animation has run.
            case 2 -> ((EffectAdapter) this.target).animationFinished = true;
            case 3 -> ((LegendColorAdapter) this.target).animationFinished = true;
            // Kind 4: clears the behavior's c field when the animation ends.
            case 4 -> ((HideBottomViewOnScrollBehavior) this.target).c = null;
            case 6 -> {
                PathUtils.check(this.target);
                throw null;
            }
            default -> ((ExpandableTransformationBehavior) this.target).getClass();
        }
    }

    @Override
    public final void onAnimationStart(final Animator animator) {
        switch (this.kind) {
            case 6 -> {
                PathUtils.check(this.target);
                throw null;
            }
            default -> super.onAnimationStart(animator);
        }
    }
}
