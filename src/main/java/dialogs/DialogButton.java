package dialogs;

import android.content.DialogInterface;

/** One button of a ThemedDialog: its text, colours, icon and click listener. */
public class DialogButton {
    public int style;
    public int icon;
    public String text;
    public int color;
    public int textColor;
    public DialogInterface.OnClickListener listener;
}
