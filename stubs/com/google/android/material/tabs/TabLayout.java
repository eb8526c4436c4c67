// Stand-in for material TabLayout: a horizontal LinearLayout whose child views are the tabs; a click selects one and calls the selected-listeners (obfuscated list T).
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class TabLayout extends LinearLayout {
    /** selectedListeners */
    public final ArrayList T = new ArrayList();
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

    public int getSelectedTabPosition() {
        return mSelected;
    }

    /** Selects tab i and calls each listener's onTabSelected(int) if it declares one. */
    public void select(int i) {
        mSelected = i;
        for (int k = 0; k < getChildCount(); k++) getChildAt(k).setSelected(k == i);
        for (Object l : new ArrayList<Object>(T)) {
            for (java.lang.reflect.Method m : l.getClass().getMethods()) {
                if (m.getName().equals("onTabSelected") && m.getParameterCount() == 1 && m.getParameterTypes()[0] == int.class) {
                    try {
                        m.invoke(l, i);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }
}
