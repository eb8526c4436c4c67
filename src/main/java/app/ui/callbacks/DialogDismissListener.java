package app.ui.callbacks;

import android.content.DialogInterface;

/**
 * Dismiss listener for delete confirmation dialog.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    /**
     * Dismissing the delete dialog triggers no further action.
     */
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
    }
}
