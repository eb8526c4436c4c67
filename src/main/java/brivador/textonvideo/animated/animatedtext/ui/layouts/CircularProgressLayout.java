/*
 * Export progress overlay that finds its bar, label and button once inflation finishes and exposes
 * them to callers.
 */
package brivador.textonvideo.animated.animatedtext.ui.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import brivador.textonvideo.animated.animatedtext.R;

/**
 * Export progress overlay: a progress bar, its label and a button.
 */
public class CircularProgressLayout extends FrameLayout {
    public ProgressBar progressView;
    public TextView progressLabel;
    public View progressButton;

    public CircularProgressLayout(Context context) {
        super(context);
    }

    public CircularProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        // The three fields stay null until this runs, so they are set only on a layout inflated
        // from XML; the constructors alone leave them unset.
        super.onFinishInflate();
        progressView = (ProgressBar) findViewById(R.id.export_progress);
        progressLabel = (TextView) findViewById(R.id.export_progress_label);
        progressButton = findViewById(R.id.export_progress_button);
    }

    public void setProgress(int progress) {
        // Passes the value straight to the bar, which clamps it to its own range, 0 to 100 by
        // default; this needs inflation to have finished.
        progressView.setProgress(progress);
    }
}
