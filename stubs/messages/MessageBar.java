// Stand-in for messages.MessageBar = renamed material Snackbar: a bar at the bottom of a parent with a message and an optional action.
package messages;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;

public class MessageBar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    public final ViewGroup parent;
    /** The bar's layout; child 0 is the SnackbarContentLayout. */
    public final FrameLayout view;
    protected final SnackbarContentLayout content;
    protected int duration = LENGTH_LONG;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    protected MessageBar(ViewGroup parent, CharSequence text) {
        this.parent = parent;
        Context context = parent.getContext();
        view = new FrameLayout(context);
        view.setBackgroundColor(0xFF323232);
        content = new SnackbarContentLayout(context);
        content.getMessageView().setText(text);
        view.addView(content);
    }

    public MessageBar setAction(int resId, View.OnClickListener listener) {
        return setAction(parent.getContext().getText(resId), listener);
    }

    public MessageBar setAction(CharSequence text, View.OnClickListener listener) {
        content.getActionView().setText(text);
        content.getActionView().setVisibility(View.VISIBLE);
        content.getActionView().setOnClickListener(v -> {
            if (listener != null) listener.onClick(v);
            dismiss(1);
        });
        return this;
    }

    public MessageBar setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public void show() {
        if (view.getParent() == null) {
            if (parent instanceof FrameLayout) {
                parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            } else {
                parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        // Any duration other than LENGTH_SHORT waits 2750 ms, so LENGTH_LONG and 5000 both give
        // 2750 ms. Snackbar takes a positive duration as milliseconds, so 5000 would wait 5 s
        // there.
        if (duration != LENGTH_INDEFINITE) mHandler.postDelayed(() -> dismiss(2), duration == LENGTH_SHORT ? 1500 : 2750);
    }

    public void dismiss() {
        dismiss(3);
    }

    /** event: 0 swipe, 1 action, 2 timeout, 3 manual, 4 consecutive. */
    public void dismiss(int event) {
        // The event is ignored and no dismissal callback runs, unlike Snackbar, which reports the
        // event to its callbacks.
        mHandler.removeCallbacksAndMessages(null);
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }
}
