/*
 * Forwards a SimplePage icon tap: mode 0 opens the editor and any other mode hands the tap to an
 * EditToolbarClickListener with action 16.
 */
package app.colorpicker;

import android.view.View;

public final class EditorClickListener implements View.OnClickListener {
    public final SimplePage owner;
    public final int mode;

    public EditorClickListener(SimplePage owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch(mode) {
            case 0:
                // editorHost must be set on the page before any tap, since both branches read its
                // activity.
                this.owner.editorHost.activity.showEditor();
                break;
            default:
                new legend.listeners.EditToolbarClickListener(this.owner.editorHost.activity, 16).onClick(v);
        }

    }
}
