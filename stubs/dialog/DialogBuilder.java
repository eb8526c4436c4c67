// Stand-in for material-dialogs' MaterialDialog.Builder (renamed): the fields a dialog is built from.
package dialog;

import android.content.Context;
import android.view.View;

public class DialogBuilder {
    public final Context context;
    public CharSequence title;
    public CharSequence content;
    public CharSequence[] items;
    public Object itemsCallback;
    public CharSequence positiveText;
    public CharSequence negativeText;
    public CharSequence neutralText;
    public Object onPositive;
    public Object onNegative;
    public Object onNeutral;
    public Object positiveCallback;
    public int positiveColor;
    public int accentColor;
    public int dividerColor;
    public boolean dividerColorSet;
    public View customView;
    public boolean autoDismiss = true;
    public boolean cancelable = true;
    public boolean cancelOnTouchOutside = true;
    public boolean canceledOnTouchOutside = true;

    /**
     * Only keeps the context, so the colors stay 0 here, whereas MaterialDialog.Builder takes its
     * default colors from the context's theme.
     */
    public DialogBuilder(Context context) {
        this.context = context;
    }

    public DialogBuilder content(int textRes) {
        this.content = context.getText(textRes);
        return this;
    }

    public DialogBuilder items(int arrayRes) {
        this.items = context.getResources().getTextArray(arrayRes);
        return this;
    }
}
