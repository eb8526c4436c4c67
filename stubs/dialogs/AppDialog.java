// Stand-in for material-dialogs' MaterialDialog (renamed copy).
package dialogs;

public class AppDialog extends dialog.AppDialog {
    public AppDialog(dialog.DialogBuilder builder) {
        super(builder);
    }

    @Override
    protected void onButton(Object callback) {
        if (callback instanceof DialogListener) {
            ((DialogListener) callback).onDialogAction(this);
        } else {
            super.onButton(callback);
        }
    }
}
