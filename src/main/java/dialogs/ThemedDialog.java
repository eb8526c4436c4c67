/*
 * Builds the whole dialog in code in onCreate, inside a vertical LinearLayout. The anchor view
 * comes first, then the title, the message and the custom view, and last one Button per
 * DialogButton in list order. Every button runs its listener and then dismisses the dialog. The
 * window background is made transparent, so the root's background colour is the only one shown.
 */
package dialogs;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Dialog built from a DialogConfig: anchor view, title, message, custom view, then one button per entry. */
public class ThemedDialog extends DialogHandle {
    /**
     * Must be set before the dialog is shown, because onCreate reads it without a null check.
     */
    public DialogConfig config;

    public ThemedDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(config.backgroundColor);
        // Example: padding 0 gives 24 on each side, while padding 10 gives 10.
        int pad = config.padding > 0 ? config.padding : 24;
        root.setPadding(pad, pad, pad, pad);
        addView(root, config.anchorView);
        if (config.title != null) {
            TextView title = new TextView(context);
            title.setText(config.title);
            root.addView(title);
        }
        if (config.message != null) {
            TextView message = new TextView(context);
            message.setText(config.message);
            root.addView(message);
        }
        addView(root, config.customView);
        for (int i = 0; i < config.buttons.size(); i++) {
            final DialogButton item = config.buttons.get(i);
            // A copy of the loop index, captured so each listener gets its own button's position
            // (0, 1, ...) as which.
            final int which = i;
            Button button = new Button(context);
            button.setText(item.text);
            button.setTextColor(item.textColor);
            // The dialog is dismissed after every click, even when the button has no listener.
            button.setOnClickListener(v -> {
                if (item.listener != null) {
                    item.listener.onClick(this, which);
                }
                dismiss();
            });
            root.addView(button);
        }
        setContentView(root);
        setCancelable(config.cancelable);
        if (getWindow() != null) {
            // A colour of 0 is fully transparent, which hides the window's own background around
            // the root layout.
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    /**
     * Null views are skipped. A view that already has a parent is detached first, because addView
     * throws IllegalStateException for a view that has one.
     */
    private static void addView(LinearLayout root, View view) {
        if (view == null) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        root.addView(view);
    }
}
