package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

/** A small message dialog shown over a screen until it is dismissed. */
public class DismissableDialog {
    public Dialog dialog;

    public void show(FragmentManager manager, String tag) {
        Context context = manager.p.o;
        dialog = new Dialog(context);
        TextView message = new TextView(context);
        message.setText(tag);
        dialog.setContentView(message);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
