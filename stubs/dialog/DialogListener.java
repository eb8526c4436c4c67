// Stand-in for material-dialogs' button callback (renamed): told when the positive button is pressed.
package dialog;

public interface DialogListener {
    void onSizeChanged(AppDialog dialog);
}
