package app.ui.legacy;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import brivador.textonvideo.animated.animatedtext.legend.helpers.PlusMinusEditview;
import brivador.textonvideo.animated.animatedtext.ui.legend.EditActivity_new;
import legend.listeners.DialogDismissCallback;
import legend.listeners.ExportCallbacks;

/**
 * A dialog the editor keeps while it is open: with a message it is the loading dialog; with the
 * export callbacks it is the duration dialog holding a plus/minus value editor and its button. The
 * engine fields are the image loader's pools when one is handed through this holder.
 */
public final class Disposable {
    public Object context;
    public Object dialog;
    public Object valueEditor;
    public DialogDismissCallback callback;
    public ExportCallbacks exportCallbacks;
    public String tag;

    public Object diskCachePool;
    public Object sourcePool;
    public Object unlimitedPool;
    public Object animationPool;
    public Object engineCache;
    public Object jobFactory;
    public Object pool;

    public Disposable(EditActivity_new activity, String message) {
        this.context = activity;
        Dialog d = new Dialog(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.addView(new ProgressBar(activity));
        TextView text = new TextView(activity);
        text.setText(message);
        layout.addView(text);
        d.setContentView(layout);
        this.dialog = d;
    }

    public Disposable(EditActivity_new activity, ExportCallbacks callbacks) {
        this.context = activity;
        this.exportCallbacks = callbacks;
        Dialog d = new Dialog(activity);
        PlusMinusEditview editor = new PlusMinusEditview(activity, null);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(editor);
        // The button applies the value to the design and closes the dialog.
        Button ok = new Button(activity);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new MultiClickListener(6, this, callbacks));
        layout.addView(ok);
        d.setContentView(layout);
        this.valueEditor = editor;
        this.dialog = d;
    }

    /** Closes the dialog. */
    public void dispose() {
        if (dialog != null && ((Dialog) dialog).isShowing()) {
            ((Dialog) dialog).dismiss();
        }
    }

    /** Closes the dialog and lets go of the screen. */
    public void release() {
        dispose();
        dialog = null;
        context = null;
        valueEditor = null;
    }
}
