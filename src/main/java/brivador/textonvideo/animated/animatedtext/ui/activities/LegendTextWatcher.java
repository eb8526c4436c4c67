package brivador.textonvideo.animated.animatedtext.ui.activities;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the project's legend text in step with what is typed (blank text is not kept).
 */
public final class LegendTextWatcher implements TextWatcher {
    private final TextMainActivity activity;

    public LegendTextWatcher(TextMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        if (!text.trim().isEmpty() && activity.appState != null) {
            activity.appState.project.setLegendText(text);
        }
    }
}
