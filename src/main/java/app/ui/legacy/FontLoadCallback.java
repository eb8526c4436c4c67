package app.ui.legacy;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Animator listener built as (kind, owner, view). Kind 18: when the slide-down of a MultiClickListener's
 * snack bar (its payload) ends, the bar is hidden.
 */
public final class FontLoadCallback extends AnimatorListenerAdapter {
    public final int kind;
    public final MultiClickListener owner;
    public final View view;

    public FontLoadCallback(int kind, MultiClickListener owner, View view) {
        this.kind = kind;
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 18:
                ((View) owner.payload).setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }
}
