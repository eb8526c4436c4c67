// Stand-in for the dialog library's dialog object (an android.app.Dialog the builders return).
package dialog;

import android.app.Dialog;
import android.content.Context;

public class DialogHandle extends Dialog {
    public DialogHandle(Context context, int theme) {
        super(context, theme);
    }

    public DialogHandle(Context context) {
        super(context);
    }
}
