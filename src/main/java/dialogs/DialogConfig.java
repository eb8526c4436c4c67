/*
 * Plain holder of a ThemedDialog's settings, read when that dialog is created, so every field must
 * be set before the dialog is shown. Only the texts, colours, padding, cancelable flag, views and
 * buttons are read by ThemedDialog.
 */
package dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import java.util.ArrayList;

/** What a ThemedDialog shows: texts, colours, the custom and anchor views and the buttons. */
public class DialogConfig {
    public Context context;
    public int dimColor;
    public int backgroundColor;
    public float cornerRadius;
    /**
     * Zero or a negative value makes ThemedDialog fall back to 24 pixels on every side.
     */
    public int padding;
    public int icon;
    public int theme;
    public int gravity;
    public int titleColor;
    public int messageColor;
    public int layoutId;
    public int anchorViewId;
    public int customViewId;
    /**
     * Starts empty, so no buttons are shown unless entries are added; list order is both the order
     * on screen and the which index passed to each listener.
     */
    public ArrayList<DialogButton> buttons = new ArrayList<>();
    public boolean cancelable;
    public long autoDismissDelay;
    public DialogInterface.OnDismissListener onDismissListener;
    public View customView;
    public View anchorView;
    public String title;
    public String message;
}
