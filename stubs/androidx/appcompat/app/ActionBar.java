// Stand-in for androidx ActionBar as set up from a Toolbar (setSupportActionBar): the up arrow is the toolbar's navigation button.
package androidx.appcompat.app;

import android.content.res.TypedArray;

import androidx.appcompat.widget.Toolbar;

public class ActionBar {
    final Toolbar mToolbar;

    ActionBar(Toolbar toolbar) {
        mToolbar = toolbar;
    }

    public void setTitle(CharSequence title) {
        mToolbar.setTitle(title);
    }

    /** The toolbar shows the theme's up arrow as its navigation button, or none. */
    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        TypedArray a = mToolbar.getContext().obtainStyledAttributes(new int[] {android.R.attr.homeAsUpIndicator});
        mToolbar.setNavigationIcon(enabled ? a.getDrawable(0) : null);
        a.recycle();
    }

    /** The toolbar has no home icon to show here. */
    public void setDisplayShowHomeEnabled(boolean showHome) {
    }

    public void setDisplayShowTitleEnabled(boolean showTitle) {
        if (!showTitle) mToolbar.setTitle(null);
    }

    public void hide() {
        mToolbar.setVisibility(android.view.View.GONE);
    }

    public void show() {
        mToolbar.setVisibility(android.view.View.VISIBLE);
    }
}
