// Stand-in for the dialog library's dialog object (renamed copy).
package alerts;

import android.content.Context;

public class DialogHandle extends dialog.DialogHandle {
    public DialogHandle(Context context, int theme) {
        super(context, theme);
    }
}
