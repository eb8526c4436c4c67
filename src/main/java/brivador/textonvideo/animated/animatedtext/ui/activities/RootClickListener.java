package brivador.textonvideo.animated.animatedtext.ui.activities;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * A tap outside the legend text ends its editing: the keyboard hides and the toolbelt closes.
 */
public final class RootClickListener implements View.OnClickListener {
    private final TextMainActivity activity;

    public RootClickListener(TextMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.legendText.clearFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        if (activity.mediaToolbelt.isOpen()) {
            activity.mediaToolbelt.close(true);
        }
    }
}
