/*
 * Dialog action handler whose onDialogAction dismisses the AppDialog it is given and does nothing
 * else; it is constructed with an EditActivity_new reference.
 */
package legend.listeners;

import brivador.textonvideo.animated.animatedtext.ui.legend.EditActivity_new;

import app.editor.DialogActionListener;

import dialogs.DialogListener;
import dialogs.AppDialog;

public final class DialogDismissCallback implements DialogActionListener, DialogListener {
    public final EditActivity_new activity;

    public DialogDismissCallback(EditActivity_new editActivity_new) {
        this.activity = editActivity_new;
    }

    @Override
    public final void onDialogAction(AppDialog appDialog) {
        appDialog.dismiss();
    }
}
