/*
 * A dismiss listener that ignores the event, for dialogs that need one but no reaction.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

public final class NoOpDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
    }
}
