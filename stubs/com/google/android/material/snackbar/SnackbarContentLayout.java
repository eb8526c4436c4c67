// Stand-in for material SnackbarContentLayout: a horizontal row of the message text and the action button.
package com.google.android.material.snackbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SnackbarContentLayout extends LinearLayout {
    private final TextView mMessage;
    private final Button mAction;

    public SnackbarContentLayout(Context context) {
        this(context, null);
    }

    /**
     * Builds its message and action views in code, while Material's layout finds them among its
     * inflated children once inflation ends.
     */
    public SnackbarContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        mMessage = new TextView(context);
        mMessage.setTextColor(0xFFFFFFFF);
        addView(mMessage, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mAction = new Button(context);
        mAction.setVisibility(GONE);
        addView(mAction, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public TextView getMessageView() {
        return mMessage;
    }

    public Button getActionView() {
        return mAction;
    }
}
