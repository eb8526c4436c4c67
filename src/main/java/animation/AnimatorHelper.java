package animation;

import android.animation.Animator;
import android.view.ViewPropertyAnimator;

/** Attaches an end listener to a running property animation. */
public final class AnimatorHelper {
    private AnimatorHelper() {}

    public static void setListener(ViewPropertyAnimator animator, Object listener) {
        animator.setListener(listener instanceof Animator.AnimatorListener ? (Animator.AnimatorListener) listener : null);
    }
}
