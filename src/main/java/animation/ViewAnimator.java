/*
 * Chains property animations onto a view that is held weakly. Each setter forwards to the view's
 * own ViewPropertyAnimator and returns this, and does nothing once the view has been collected.
 */
package animation;

import android.view.View;

import java.lang.ref.WeakReference;

/** Animates one view's properties, holding the view weakly. */
public final class ViewAnimator {
    public final WeakReference<View> viewRef;

    public ViewAnimator(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    public ViewAnimator translationY(float value) {
        // A null here means the view was collected, so the call is skipped instead of failing.
        View view = viewRef.get();
        if (view != null) {
            view.animate().translationY(value);
        }
        return this;
    }

    public ViewAnimator setDuration(long duration) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().setDuration(duration);
        }
        return this;
    }

    public ViewAnimator alpha(float value) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().alpha(value);
        }
        return this;
    }
}
