package brivador.textonvideo.animated.animatedtext.ui.activities;

import android.view.View;

/**
 * Back button shown in pick mode: returns to the calling app.
 */
public final class StepBackClickListener implements View.OnClickListener {
    private final TextMainActivity activity;

    public StepBackClickListener(TextMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
