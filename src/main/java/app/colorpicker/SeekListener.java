package app.colorpicker;

import android.widget.SeekBar;

/** Seek bar listener of a SeekBarPanel: shows the value and reports it to the panel's listener. */
public final class SeekListener implements SeekBar.OnSeekBarChangeListener {
    public final SeekBarPanel panel;

    public SeekListener(SeekBarPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            int value = panel.currentValue();
            panel.valueLabel.setText(value + panel.activity.getString(panel.unitRes));
            panel.listener.onValueChanged(value);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
