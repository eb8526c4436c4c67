// Stand-in for the image picker library's SnackBarView: a bottom bar with a message and an action button.
package brivador.textonvideo.animated.animatedtext.imagepicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Appears at once with no slide-in animation, unlike the library's SnackBarView.
 */
public class SnackBarView extends LinearLayout {
    public boolean isShowing;
    private final TextView message;
    private final Button action;

    public SnackBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        message = new TextView(context);
        action = new Button(context);
        action.setText(android.R.string.ok);
        addView(message);
        addView(action);
        setVisibility(GONE);
    }

    public void show(int textRes, View.OnClickListener listener) {
        message.setText(textRes);
        action.setOnClickListener(listener);
        setVisibility(VISIBLE);
        isShowing = true;
    }
}
