// Stand-in for the dialog library's button action: a click listener given the dialog and the button index.
package alerts;

import android.content.DialogInterface;

public class DialogAction {
    public DialogInterface.OnClickListener listener;
}
