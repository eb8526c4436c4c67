/*
 * Page for editing one integer between minValue and maxValue with a value label, a double-tap seek
 * bar and minus, plus, back and title controls. The bar's progress runs from 0 to maxValue -
 * minValue. currentValue turns progress into a value, and updateValue does the reverse while also
 * refreshing the label. SeekListener and SeekStepListener drive changes. When nonLinear is set,
 * both conversions go through mapRange on two halves of the bar.
 */
package app.colorpicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import brivador.textonvideo.animated.animatedtext.legend.CustomTextViewMainTitle;
import brivador.textonvideo.animated.animatedtext.legend.R;
import brivador.textonvideo.animated.animatedtext.legend.helpers.DoubleTapSeekBar;

public final class SeekBarPanel extends BasePage {
    public final ValueListener listener;
    public final int initialValue;
    public final int titleRes;
    public final int minValue;
    public final int maxValue;
    public final int unitRes;
    public final int resetValue;
    /**
     * Read at every conversion, so its value at the time of createView and of each later read
     * decides which scale is used.
     */
    public boolean nonLinear;
    public CustomTextViewMainTitle valueLabel;
    public DoubleTapSeekBar seekBar;

    public SeekBarPanel(final ValueListener listener, final int initialValue, final int titleRes, final int minValue, final int maxValue, final int unitRes, final int resetValue) {
        this.listener = listener;
        this.initialValue = initialValue;
        this.titleRes = titleRes;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.unitRes = unitRes;
        this.resetValue = resetValue;
    }

    /**
     * Linear interpolation of n3 from the range n..n2 onto n4..n5; e.g. mapRange(0, 100, 25, 0,
     * 10) = 10 * (25 / 100) + 0 = 2.5. If n equals n2 the double division yields infinity or NaN.
     */
    public static double mapRange(final double n, final double n2, final double n3, final double n4, final double n5) {
        return (n5 - n4) * ((n3 - n) / (n2 - n)) + n4;
    }

    @Override
    public final View createView() {
        final View inflate = LayoutInflater.from(this.activity).inflate(2131558521, (ViewGroup) null);
        this.valueLabel = (CustomTextViewMainTitle) inflate.findViewById(R.id.value);
        this.seekBar = (DoubleTapSeekBar) inflate.findViewById(R.id.seekBar);
        this.seekBar.setOnSeekBarChangeListener(new SeekListener(this));
        this.seekBar.setDoubleTapEvent(new CallbackAdapter(this, 11));
        // Progress 0 stands for minValue; e.g. the -50..50 range pushed by ToolbarClickListener
        // gives a max of 100, with progress 50 meaning 0.
        this.seekBar.setMax(this.maxValue - this.minValue);
        // Runs after valueLabel and seekBar are bound because updateValue writes to both; it uses
        // whatever nonLinear holds at this moment.
        this.updateValue(this.initialValue);
        final CustomTextViewMainTitle titleView = (CustomTextViewMainTitle) inflate.findViewById(R.id.title);
        titleView.setText(this.titleRes);
        ((ImageView) inflate.findViewById(R.id.minus)).setOnClickListener(new SeekStepListener(this, 0));
        ((ImageView) inflate.findViewById(R.id.add)).setOnClickListener(new SeekStepListener(this, 1));
        ((ImageView) inflate.findViewById(R.id.back)).setOnClickListener(new SeekStepListener(this, 2));
        titleView.setOnClickListener(new SeekStepListener(this, 3));
        return inflate;
    }

    // in non-linear mode the lower half of the bar covers 0..max/10 and the upper half max/10..max
    public final int currentValue() {
        if (!this.nonLinear) {
            // Linear case: progress is offset by minValue, e.g. minValue -50 and progress 30 give
            // -20.
            return this.seekBar.getProgress() + this.minValue;
        } else if (this.seekBar.getProgress() < this.maxValue / 2) {
            // Lower half maps progress 0..max/2 onto 0..maxValue/10, both halves computed in int
            // before widening; e.g. max 100, maxValue 100, progress 25 gives (int)(10 * 25 / 50) =
            // 5. The low end is 0, not minValue.
            return (int) mapRange(0.0, this.seekBar.getMax() / 2, this.seekBar.getProgress(), 0.0, this.maxValue / 10);
        } else {
            // Upper half maps progress max/2..max onto maxValue/10..maxValue; e.g. max 100,
            // maxValue 100, progress 75 gives (int)(90 * 25 / 50 + 10) = 55.
            return (int) mapRange(this.seekBar.getMax() / 2, this.seekBar.getMax(), this.seekBar.getProgress(), this.maxValue / 10, this.maxValue);
        }
    }

    public final void updateValue(final int i) {
        // The label is the number with the resolved unitRes string appended directly, with no
        // space between them.
        this.valueLabel.setText(i + this.activity.getString(this.unitRes));
        if (!this.nonLinear) {
            this.seekBar.setProgress(i - this.minValue);
        } else if (i >= this.maxValue / 10) {
            // Inverse of the upper-half mapping in currentValue: with maxValue 100 and max 100,
            // the value 55 goes back to progress 75.
            this.seekBar.setProgress((int) mapRange(this.maxValue / 10, this.maxValue, i, this.seekBar.getMax() / 2, this.seekBar.getMax()));
        } else {
            // Values below maxValue/10 fill the lower half of the bar; e.g. 5 with maxValue 100
            // and max 100 becomes progress 25.
            this.seekBar.setProgress((int) mapRange(0.0, this.maxValue / 10, i, 0.0, this.seekBar.getMax() / 2));
        }
    }
}
