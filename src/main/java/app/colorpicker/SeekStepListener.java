/*
 * Handles the seek panel's minus (0), plus (1), back (2) and title (any other) buttons. Minus and
 * plus read the current value and step it. Only when the result stays inside minValue..maxValue is
 * it pushed back through updateValue and then reported to the panel's ValueListener. Back and
 * title both call goBack.
 */
package app.colorpicker;

import android.view.View;

public final class SeekStepListener implements View.OnClickListener {
    public final int action;
    public final SeekBarPanel seekPanel;

    public SeekStepListener(final SeekBarPanel seekPanel, final int action) {
        this.action = action;
        this.seekPanel = seekPanel;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0: {
                final SeekBarPanel seekPanel = this.seekPanel;
                // The step is 3 in nonLinear mode and 1 otherwise; e.g. a linear value of -50 with
                // minValue -50 would become -51 and is rejected, leaving bar, label and listener
                // untouched.
                final int newValue = seekPanel.currentValue() - (seekPanel.nonLinear ? 3 : 1);
                if (newValue >= seekPanel.minValue) {
                    seekPanel.updateValue(newValue);
                    if (seekPanel.listener != null) {
                        // The listener hears about the value only after updateValue has moved the
                        // bar and label, and only if one was supplied.
                        seekPanel.listener.onValueChanged(newValue);
                    }
                }
                return;
            }
            case 1: {
                final SeekBarPanel seekPanel2 = this.seekPanel;
                final int newValue2 = seekPanel2.currentValue() + (seekPanel2.nonLinear ? 3 : 1);
                if (newValue2 <= seekPanel2.maxValue) {
                    seekPanel2.updateValue(newValue2);
                    if (seekPanel2.listener != null) {
                        seekPanel2.listener.onValueChanged(newValue2);
                    }
                }
                return;
            }
            case 2: {
                this.seekPanel.goBack();
                return;
            }
            default: {
                this.seekPanel.goBack();
                return;
            }
        }
    }
}
