// Stand-in for material-dialogs' MaterialDialog.Builder (renamed copy).
package dialogs;

import android.content.Context;

public class DialogBuilder extends dialog.DialogBuilder {
    public DialogBuilder(Context context) {
        super(context);
    }
}
