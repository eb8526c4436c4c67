// Stand-in for material-dialogs' MaterialDialog (renamed copy).
package app.ui.dialog;

public class AppDialog extends dialogs.AppDialog {
    public AppDialog(dialog.DialogBuilder builder) {
        super(builder);
    }
}
