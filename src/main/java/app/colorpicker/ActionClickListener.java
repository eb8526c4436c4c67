/*
 * Routes taps on a menu sheet's buttons to an action on the owning menu page, chosen by the action
 * code fixed at construction.
 */
package app.colorpicker;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final MenuPage owner;
    public final int action;

    public ActionClickListener(MenuPage menuPage, int i) {
        this.action = i;
        this.owner = menuPage;
    }

    @Override
    public final void onClick(View view) {
        MenuPage ownerInst = this.owner;
        // Code 0 opens a list page for the model's background, 2 returns to the previous page, and
        // 1 or any other code shows the editor panel.
        switch (this.action) {
            case 0:
                ownerInst.pushPage(new ItemListPage(ownerInst.model.background));
                return;
            case 1:
                this.owner.presenter.showEditorPanel();
                return;
            case 2:
                this.owner.goBack();
                return;
            default:
                ownerInst.presenter.showEditorPanel();
        }
    }
}
