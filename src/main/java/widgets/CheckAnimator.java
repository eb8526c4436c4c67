package widgets;

import android.animation.Animator;
import android.widget.Checkable;

/** After a check animation: the state to set on the view and the animation that follows. */
public final class CheckAnimator {
    public Checkable checkView;
    public boolean checked;
    public Animator animation;
}
