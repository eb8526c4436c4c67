// Stand-in for material BottomSheetBehavior: keeps the gesture inset (obfuscated j) and peek height; I() recomputes it.
package com.google.android.material.bottomsheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class BottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    /** gestureInsetBottom */
    public int j;
    public int peekHeight;
    private int mBasePeekHeight;

    public BottomSheetBehavior() {
    }

    /** Obfuscated updatePeekHeight: the peek height grows by the gesture inset. */
    public void I() {
        peekHeight = mBasePeekHeight + j;
    }
}
