// Stand-in for material AppBarLayout: a vertical LinearLayout that keeps its last window insets and status-bar foreground.
package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import compat.view.WindowInsetsHolder;

public class AppBarLayout extends LinearLayout {
    public WindowInsetsHolder lastInsets;
    public Drawable statusBarForeground;

    public AppBarLayout(Context context) {
        this(context, null);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public int getTopInset() {
        return lastInsets != null ? lastInsets.getTop() : 0;
    }
}
