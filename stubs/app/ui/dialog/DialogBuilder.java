// Stand-in for material-dialogs' MaterialDialog.Builder (renamed copy).
package app.ui.dialog;

import android.content.Context;

public class DialogBuilder extends dialogs.DialogBuilder {
    public DialogBuilder(Context context) {
        super(context);
    }
}
