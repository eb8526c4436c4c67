/*
 * Makes a tab in the color picker's tab strip select its page. The tab is highlighted first, then
 * the pager is moved to the same index.
 */
package app.colorpicker;

import android.view.View;

public final class TabClickListener implements View.OnClickListener {
    public final ColorPickerPage host;
    /**
     * Indexes 0 to 2 select their own page, and any other value selects page 3.
     */
    public final int tabIndex;
    public final View tabView;

    public TabClickListener(ColorPickerPage colorPickerPage, View view, int i) {
        this.tabIndex = i;
        this.host = colorPickerPage;
        this.tabView = view;
    }

    @Override
    public final void onClick(View view) {
        View tabView;
        ColorPickerPage host;
        // Every case does the same two steps with its own index, so adding a fifth tab needs a new
        // case, because the default branch always maps to 3.
        switch (this.tabIndex) {
            case 0:
                host = this.host;
                tabView = this.tabView;
                // highlightTab is static, so this call serves only to throw NullPointerException
                // when host is null.
                host.getClass();
                ColorPickerPage.highlightTab(tabView, 0);
                this.host.viewPager.setCurrentItem(0);
                return;

            case 1:
                host = this.host;
                tabView = this.tabView;
                host.getClass();
                ColorPickerPage.highlightTab(tabView, 1);
                this.host.viewPager.setCurrentItem(1);
                return;

            case 2:
                host = this.host;
                tabView = this.tabView;
                host.getClass();
                ColorPickerPage.highlightTab(tabView, 2);
                this.host.viewPager.setCurrentItem(2);
                return;

            default:
                host = this.host;
                tabView = this.tabView;
                host.getClass();
                ColorPickerPage.highlightTab(tabView, 3);
                this.host.viewPager.setCurrentItem(3);
                return;
        }
    }
}
