// Stand-in for material-dialogs' MaterialDialog (renamed): shows the builder's title, content, items, custom view and buttons.
package dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AppDialog extends DialogHandle {
    public final DialogBuilder builder;

    public AppDialog(DialogBuilder builder) {
        super(builder.context);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds a bare vertical LinearLayout of plain TextViews and Buttons with 24-pixel
        // padding, in place of MaterialDialog's inflated, themed layout.
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(24, 24, 24, 24);
        addText(root, builder.title);
        addText(root, builder.content);
        if (builder.items != null) {
            for (int i = 0; i < builder.items.length; i++) {
                final int position = i;
                TextView item = addText(root, builder.items[i]);
                item.setOnClickListener(v -> {
                    if (builder.itemsCallback instanceof ItemsCallback) {
                        ((ItemsCallback) builder.itemsCallback).onSelection(this, v, position, builder.items[position]);
                    }
                    // Closes the dialog after every item tap whatever autoDismiss holds, where
                    // MaterialDialog dismisses on a plain item pick only when autoDismiss is set.
                    dismiss();
                });
            }
        }
        if (builder.customView != null) {
            if (builder.customView.getParent() instanceof ViewGroup) {
                ((ViewGroup) builder.customView.getParent()).removeView(builder.customView);
            }
            root.addView(builder.customView);
        }
        addButton(root, builder.positiveText, builder.onPositive != null ? builder.onPositive : builder.positiveCallback);
        addButton(root, builder.neutralText, builder.onNeutral);
        addButton(root, builder.negativeText, builder.onNegative);
        setContentView(root);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelOnTouchOutside && builder.canceledOnTouchOutside);
    }

    private TextView addText(LinearLayout root, CharSequence text) {
        TextView view = new TextView(getContext());
        if (text != null) {
            view.setText(text);
            root.addView(view);
        }
        return view;
    }

    private void addButton(LinearLayout root, CharSequence text, final Object callback) {
        if (text == null) {
            return;
        }
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(v -> {
            onButton(callback);
            if (builder.autoDismiss) {
                dismiss();
            }
        });
        root.addView(button);
    }

    /** Tells the button's callback; the renamed copies tell their own callback type. */
    protected void onButton(Object callback) {
        if (callback instanceof DialogListener) {
            ((DialogListener) callback).onSizeChanged(this);
        }
    }
}
