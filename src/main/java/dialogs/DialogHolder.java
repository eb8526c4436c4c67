package dialogs;

/** Holds an open dialog and its owner until the dialog is dismissed. */
public class DialogHolder {
    public Object dialog;
    public Object owner;
}
