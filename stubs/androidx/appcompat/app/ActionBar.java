// Stand-in for androidx ActionBar as set up from a Toolbar (setSupportActionBar); keeps its display flags.
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;

public class ActionBar {
    final Toolbar mToolbar;
    boolean mHomeAsUp;
    boolean mShowHome;
    boolean mShowTitle = true;

    ActionBar(Toolbar toolbar) {
        mToolbar = toolbar;
    }

    public void setTitle(CharSequence title) {
        mToolbar.setTitle(title);
    }

    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        mHomeAsUp = enabled;
    }

    /** Obfuscated name of setDisplayHomeAsUpEnabled. */
    public void m(boolean enabled) {
        setDisplayHomeAsUpEnabled(enabled);
    }

    /** Obfuscated name of setDisplayShowHomeEnabled(true). */
    public void n() {
        mShowHome = true;
    }

    /** Obfuscated name of setDisplayShowTitleEnabled(false). */
    public void o() {
        mShowTitle = false;
        mToolbar.setTitle(null);
    }

    public void hide() {
        mToolbar.setVisibility(android.view.View.GONE);
    }

    public void show() {
        mToolbar.setVisibility(android.view.View.VISIBLE);
    }
}
