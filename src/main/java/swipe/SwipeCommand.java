package swipe;

import android.view.View;

/** Whether a child may be swiped away. */
public interface SwipeCommand {
    boolean canSwipeDismiss(View child);
}
