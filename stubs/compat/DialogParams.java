// Stand-in for appcompat's AlertController.AlertParams (renamed): what an alert dialog is built from.
package compat;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Holds only the view and three buttons, unlike AlertParams.
 */
public class DialogParams {
    public final Context context;
    public View view;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
    public CharSequence neutralText;
    public DialogInterface.OnClickListener neutralListener;

    public DialogParams(Context context) {
        this.context = context;
    }
}
