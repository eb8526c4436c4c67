/*
 * Handles the back icon (mode 0) and the OK title (mode 1) of ItemListPage; both go back, so
 * closing follows the host's stack.
 */
package app.colorpicker;

import android.view.View;

public final class PageClickListener implements View.OnClickListener {
    public final ItemListPage owner;
    public final int mode;

    public PageClickListener(ItemListPage owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch(this.mode) {
            case 0:
                this.owner.goBack();
                break;
            default:
                this.owner.goBack();
        }

    }
}
