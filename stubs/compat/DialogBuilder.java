// Stand-in for appcompat's AlertDialog.Builder (renamed): builds a platform AlertDialog from its params.
package compat;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogBuilder {
    public final Object params;

    public DialogBuilder(Context context) {
        this.params = new DialogParams(context);
    }

    public DialogBuilder setPositiveButton(int textRes, DialogInterface.OnClickListener listener) {
        DialogParams p = (DialogParams) params;
        p.positiveText = p.context.getText(textRes);
        p.positiveListener = listener;
        return this;
    }

    /**
     * Returns a framework AlertDialog, not appcompat's, built only from the view and buttons set
     * here.
     */
    public AlertDialog create() {
        DialogParams p = (DialogParams) params;
        AlertDialog.Builder builder = new AlertDialog.Builder(p.context).setView(p.view);
        if (p.positiveText != null) {
            builder.setPositiveButton(p.positiveText, p.positiveListener);
        }
        if (p.negativeText != null) {
            builder.setNegativeButton(p.negativeText, p.negativeListener);
        }
        if (p.neutralText != null) {
            builder.setNeutralButton(p.neutralText, p.neutralListener);
        }
        return builder.create();
    }
}
