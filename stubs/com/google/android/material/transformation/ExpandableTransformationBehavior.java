// Stand-in for material ExpandableTransformationBehavior: a behavior type with no callbacks run here.
package com.google.android.material.transformation;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class ExpandableTransformationBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public ExpandableTransformationBehavior() {
    }
}
