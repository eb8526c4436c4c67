// Stand-in for material SwipeDismissBehavior: holds the dismiss listener, swipe direction and alpha fractions (obfuscated field names).
package com.google.android.material.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import dismiss.DismissListener;

public class SwipeDismissBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    /** listener */
    public DismissListener b;
    /** swipeDirection: 0 start-to-end, 1 end-to-start, 2 any */
    public int d = 2;
    /** alphaStartSwipeDistance, alphaEndSwipeDistance */
    public float f = 0f;
    public float g = 0.5f;

    public SwipeDismissBehavior() {
    }

    /** Obfuscated canSwipeDismissView. */
    public boolean s(View view) {
        return true;
    }
}
