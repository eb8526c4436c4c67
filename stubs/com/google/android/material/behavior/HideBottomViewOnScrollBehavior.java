// Stand-in for material HideBottomViewOnScrollBehavior: holds its running animator (obfuscated field c).
package com.google.android.material.behavior;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class HideBottomViewOnScrollBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public ViewPropertyAnimator c;

    public HideBottomViewOnScrollBehavior() {
    }
}
