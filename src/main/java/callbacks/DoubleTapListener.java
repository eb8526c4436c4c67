/*
 * Resets a colour picker panel's value when its seek bar is double-tapped, reaching the panel
 * through the seek bar's doubleTapListener.
 */
package callbacks;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.colorpicker.CallbackAdapter;
import app.colorpicker.SeekBarPanel;

import brivador.textonvideo.animated.animatedtext.legend.helpers.DoubleTapSeekBar;

/** Gesture listener of a DoubleTapSeekBar: a double tap puts its panel back to the reset value. */
public final class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
    public final DoubleTapSeekBar owner;
    public final DoubleTapSeekBar seekBar;

    public DoubleTapListener(DoubleTapSeekBar owner, DoubleTapSeekBar seekBar) {
        this.owner = owner;
        this.seekBar = seekBar;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // Acts only when that listener is a colour picker CallbackAdapter whose target is a
        // SeekBarPanel. Otherwise it returns false and the double tap is not consumed.
        if (seekBar.doubleTapListener instanceof CallbackAdapter
                && ((CallbackAdapter) seekBar.doubleTapListener).target instanceof SeekBarPanel) {
            SeekBarPanel panel = (SeekBarPanel) ((CallbackAdapter) seekBar.doubleTapListener).target;
            // Sets the panel first, then tells the panel's listener the same reset value.
            panel.updateValue(panel.resetValue);
            panel.listener.onValueChanged(panel.resetValue);
            return true;
        }
        return false;
    }
}
