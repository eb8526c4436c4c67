// Stand-in for material TabLayout: a horizontal LinearLayout whose child views are the tabs; a click selects one and tells the selected-listeners (obfuscated list T; the app's app.tabs.OnTabChangeListener with app.tabs.TabEntry as the tab).
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

import app.tabs.OnTabChangeListener;
import app.tabs.TabEntry;

public class TabLayout extends LinearLayout {
    /** selectedListeners */
    public final ArrayList<OnTabChangeListener> T = new ArrayList<>();
    private int mSelected = -1;

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        child.setOnClickListener(v -> select(indexOfChild(v)));
    }

    /** Selects tab i and tells each listener. */
    public void select(int i) {
        mSelected = i;
        for (int k = 0; k < getChildCount(); k++) getChildAt(k).setSelected(k == i);
        for (OnTabChangeListener l : new ArrayList<>(T)) l.onTabChanged(new TabEntry(i));
    }
}
