/*
 * Numeric field shown as a count of seconds, such as "5s", stepped by plus and minus image buttons
 * within minValue..maxValue. setPlus and setMinus attach click and touch handlers tagged 0 for
 * plus and 1 for minus, matching the two RepeatRunnable instances tagged the same way. The
 * incrementing and decrementing flags are cleared by the synchronized stop methods. A text watcher
 * and a focus listener are attached at construction.
 */
package brivador.textonvideo.animated.animatedtext.legend.helpers;

import callbacks.ClickHandler;
import callbacks.RepeatRunnable;
import callbacks.TouchHandler;
import app.colorpicker.ValueListener;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;

import legacy.FocusChangeListener;
import legacy.ValueTextWatcher;

public class PlusMinusEditview extends AppCompatEditText {
    public final PlusMinusEditview editView;
    /**
     * Tag 0 pairs this repeater with the handlers setPlus installs; minusRepeater uses tag 1 to
     * pair with setMinus.
     */
    public final RepeatRunnable plusRepeater = new RepeatRunnable(this,0);

    public void setOnValueChanged(ValueListener listener){
    }

    public final Handler handler = new Handler();

    public final RepeatRunnable minusRepeater = new RepeatRunnable(this,1);

    public boolean incrementing = false;

    public boolean decrementing = false;
    /**
     * Steps stay within minValue (1) and maxValue (100) inclusive, while the value field itself
     * starts at 0, below minValue.
     */
    public int maxValue = 100;

    public PlusMinusEditview(  Context context,   AttributeSet attributeSet) {
        super(context, attributeSet);
        new Handler(Looper.getMainLooper());
        ValueTextWatcher valueTextWatcher = new ValueTextWatcher(this, 1);
        editView = this;
        this.addTextChangedListener(valueTextWatcher);
        this.setOnFocusChangeListener(new FocusChangeListener(this, 1));
    }
    public int minValue =1;

    public void setMinus(ImageView view)
    {
        view.setOnClickListener(new ClickHandler(this,1));
        view.setOnTouchListener(new TouchHandler(this,1));
    }

    public void setPlus(ImageView view)
    {
        view.setOnClickListener(new ClickHandler(this,0));
        view.setOnTouchListener(new TouchHandler(this,0));
    }

    public final void decrement() {
        // The strict comparison stops at the bound: from 1 a decrement does nothing, and from 2 it
        // shows "1s".
        if (value > minValue) {
            int previousValue = this.value;
            this.value = value - 1;
            if(previousValue != this.value)
                value = this.value;
            setText(this.value + "s");

        }
    }

    public final void increment() {
        if (value < maxValue) {
            int previousValue = this.value;
            this.value =  value + 1;
            if(previousValue != this.value)
                value = this.value;
            setText(this.value+ "s");
            // Focus is dropped after each increment; decrement leaves focus as it is.
            this.clearFocus();
        }
    }


    public final synchronized void stopIncrementing() {
        incrementing = false;
    }

    public final synchronized void stopDecrementing() {
        decrementing = false;
    }
    /**
     * Raw number; every setText call in this class shows it with an "s" suffix.
     */
    public int value;

    /**
     * Returns the current value.
     *
     * @return int : the current value
     */
    public int getValue() {
        return value;
    }

    /**
     * Sets the current value and shows it in seconds.
     *
     * @param value - int type - the new value
     */
    public void setValue(int value) {
        // Any number is accepted here; the bounds apply only when stepping.
        this.value = value;
        setText(this.value+ "s");
    }


}
