package dialogs;

import android.app.AlertDialog;
import android.content.Context;

/** The warning shown when a page is closed while an element still has no value. */
public class WarningDialog {
    public final Object context;
    public final Object dialog;

    public WarningDialog(Context context) {
        this.context = context;
        this.dialog = new AlertDialog.Builder(context)
                .setTitle(android.R.string.dialog_alert_title)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
