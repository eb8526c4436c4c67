/*
 * Keeps a color picker's tab strip in step with its pager by highlighting the tab that matches
 * each newly selected page.
 */
package app.colorpicker;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final ColorPickerPage owner;
    public final View pageView;

    public PageChangeListener(ColorPickerPage colorPickerPage, View view) {
        this.owner = colorPickerPage;
        this.pageView = view;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    /**
     * Only page selection matters; the highlightTab method is static, and the getClass call just
     * throws NullPointerException if owner is null.
     */
    @Override
    public final void onPageSelected(int i) {
        View view = this.pageView;
        this.owner.getClass();
        ColorPickerPage.highlightTab(view, i);
    }

}
