/*
 * Ends a plus/minus field's held-button repeat as soon as the finger lifts or the gesture is
 * cancelled.
 */
package callbacks;

import android.view.MotionEvent;
import android.view.View;

import brivador.textonvideo.animated.animatedtext.legend.helpers.PlusMinusEditview;

/** Stops the repeating step of a plus (kind 0) or minus (kind 1) button when it is released. */
public final class TouchHandler implements View.OnTouchListener {
    public final PlusMinusEditview owner;
    public final int kind;

    public TouchHandler(PlusMinusEditview owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        // Other actions, such as the initial press, pass through untouched.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (kind == 0) {
                owner.stopIncrementing();
            } else {
                owner.stopDecrementing();
            }
        }
        // Returning false lets the view handle the event itself as well, so its click listener
        // still fires.
        return false;
    }
}
