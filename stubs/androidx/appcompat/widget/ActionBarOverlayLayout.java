// Stand-in for androidx ActionBarOverlayLayout: a FrameLayout holding the action bar container (obfuscated q) and its hide/show animator (J, K, x).
package androidx.appcompat.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

public class ActionBarOverlayLayout extends FrameLayout {
    /** mActionBarTop */
    public View q;
    /** mCurrentActionBarTopAnimator */
    public ViewPropertyAnimator J;
    /** mAnimatingForFling */
    public boolean x;
    /** mTopAnimatorListener */
    public final Animator.AnimatorListener K = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            J = null;
            x = false;
        }
    };

    public ActionBarOverlayLayout(Context context) {
        this(context, null);
    }

    public ActionBarOverlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        q = new FrameLayout(context);
    }

    /** Obfuscated haltActionBarHideOffsetAnimations. */
    public void h() {
        if (J != null) J.cancel();
    }
}
