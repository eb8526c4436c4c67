/*
 * Callback that SeekBarPanel's minus and plus buttons call with each new in-range value, after the
 * bar and label have been updated.
 */
package app.colorpicker;

public interface ValueListener {

    void onValueChanged(final int p0);
}
