// Stand-in for xabaras ViewPagerIndicator: a row of radio dots, one per page of the attached ViewPager, checking the current one.
package it.xabaras.android.viewpagerindicator.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerIndicator extends RadioGroup {
    /** Unused size constant read by the page-change listener. */
    public static int u = 0;

    /** The attached pager. */
    public ViewPager b;

    /** Checks the dot of the selected page. */
    public final ViewPager.OnPageChangeListener t = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            try {
                check(getChildAt(position).getId());
            } catch (Exception e) {
                Log.e("ViewPagerIndicator", b(e));
            }
        }
    };

    public ViewPagerIndicator(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Rebuilds one dot per page of the pager and checks the current page's dot. */
    public void a() {
        removeAllViews();
        if (b == null || b.getAdapter() == null) return;
        for (int i = 0; i < b.getAdapter().getCount(); i++) {
            RadioButton dot = new RadioButton(getContext());
            dot.setId(View.generateViewId());
            dot.setClickable(false);
            addView(dot);
        }
        if (getChildCount() > 0) check(getChildAt(b.getCurrentItem()).getId());
    }

    /** The exception's stack trace as text. */
    public static String b(Exception e) {
        return Log.getStackTraceString(e);
    }
}
