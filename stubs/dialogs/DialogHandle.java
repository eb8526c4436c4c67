// Stand-in for the dialog library's dialog object (renamed copy).
package dialogs;

import android.content.Context;

public class DialogHandle extends alerts.DialogHandle {
    public DialogHandle(Context context, int theme) {
        super(context, theme);
    }
}
