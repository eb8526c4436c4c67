package app.editor;

import androidx.fragment.app.FragmentActivity;

/** State of the custom size dialog: the dialog, its activity and the callback that gets the size. */
public class DialogHolder extends SizeDialog {
    public final int kind;
    public Object callback;
    public Object dialog;
    public FragmentActivity activity;

    public DialogHolder(int kind) {
        this.kind = kind;
    }
}
