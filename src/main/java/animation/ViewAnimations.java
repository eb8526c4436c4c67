package animation;

import android.view.View;

/** Starts a property animation of a view. */
public final class ViewAnimations {
    private ViewAnimations() {}

    public static ViewAnimator animate(View view) {
        return new ViewAnimator(view);
    }
}
