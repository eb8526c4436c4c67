/*
 * Switches the editor between its tool row on tab 0 and its filter preview row on tab 1, where 8
 * is View.GONE and 0 is View.VISIBLE.
 */
package app.colorpicker;

import app.tabs.OnTabChangeListener;
import app.tabs.TabEntry;

public final class TabListener implements OnTabChangeListener {
    public final EditorPage aEditorPage;

    public TabListener(EditorPage aEditorPage) {
        this.aEditorPage = aEditorPage;
    }

    @Override
    public final void onTabChanged(TabEntry tabBar) {
        if (tabBar.position == 0) {
            aEditorPage.bottomRow.setVisibility(8);
            aEditorPage.topRow.setVisibility(0);
        } else if (tabBar.position == 1) {
            // Previews are built the first time tab 1 shows an empty row; any other tab position
            // changes nothing.
            if (aEditorPage.bottomRow.getChildCount() == 0) {
                aEditorPage.refreshThumbnails();
            }
            aEditorPage.bottomRow.setVisibility(0);
            aEditorPage.topRow.setVisibility(8);
        }
    }
}
