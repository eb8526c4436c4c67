// Stand-in for material-dialogs' SingleButtonCallback (renamed): told when a button is pressed.
package dialogs;

public interface DialogListener {
    void onDialogAction(AppDialog dialog);
}
