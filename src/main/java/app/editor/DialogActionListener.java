package app.editor;

/** Told about a button of the legend editor's dialogs; also the preview surface's frame listener. */
public interface DialogActionListener {
    void onDialogAction(dialogs.AppDialog dialog);
}
