// Stand-in for SmartTabLayout: a row of tab titles from a ViewPager's adapter; a click pages the pager, the selected tab is highlighted.
package com.ogaclejapan.smarttablayout;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * Draws no indicator under the selected tab and never scrolls that tab into view, while
 * SmartTabLayout does both as the pager moves.
 */
public class SmartTabLayout extends HorizontalScrollView {
    private final LinearLayout mStrip;
    private ViewPager mPager;

    public SmartTabLayout(Context context) {
        this(context, null);
    }

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        mStrip = new LinearLayout(context);
        addView(mStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        mPager = pager;
        mStrip.removeAllViews();
        if (pager == null || pager.getAdapter() == null) return;
        int density = (int) getResources().getDisplayMetrics().density;
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(16 * density, 0, 16 * density, 0);
            final int position = i;
            tab.setOnClickListener(v -> mPager.setCurrentItem(position));
            mStrip.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(pager.getCurrentItem());
    }

    void select(int position) {
        for (int i = 0; i < mStrip.getChildCount(); i++) {
            TextView tab = (TextView) mStrip.getChildAt(i);
            tab.setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
            tab.setSelected(i == position);
        }
    }
}
