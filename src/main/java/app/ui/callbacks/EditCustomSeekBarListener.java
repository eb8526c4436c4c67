/*
 * Routes seek bar changes in the custom editor to EditCustomActivity, with the action code
 * choosing what the progress controls. Codes 0 to 3 set the size of text layers 1 to 4, code 4
 * scales the whole animation, codes 5 and 6 set the X and Y position, and any other code sets the
 * background view's alpha. onStartTrackingTouch sets each bar's maximum when a drag begins, so the
 * range follows the activity's animation size at that moment.
 */
package app.ui.callbacks;

import android.util.DisplayMetrics;
import android.widget.SeekBar;

import brivador.textonvideo.animated.animatedtext.ui.activities.EditCustomActivity;

import app.animation.AnimationProperty;
import app.base.ExecutorHolder;
import app.keys.KeyList;
import app.values.ScaleValue;

import com.airbnb.lottie.LottieAnimationView;

public final class EditCustomSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int action;
    public final EditCustomActivity activity;

    public EditCustomSeekBarListener(EditCustomActivity editCustomActivity, int i) {
        this.action = i;
        this.activity = editCustomActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        int i2 = this.action;
        EditCustomActivity editCustomActivity = this.activity;
        switch (i2) {
            case 0:
                // Progress is passed unchanged as the size. Once a drag has started, it ranges
                // from 0 to 200.
                editCustomActivity.applySize(editCustomActivity.textValue1, (float) i);
                return;
            case 1:
                editCustomActivity.applySize(editCustomActivity.textValue2, (float) i);
                return;
            case 2:
                editCustomActivity.applySize(editCustomActivity.textValue3, (float) i);
                return;
            case 3:
                editCustomActivity.applySize(editCustomActivity.textValue4, (float) i);
                return;
            case 4:
                DisplayMetrics displayMetrics = new DisplayMetrics();
                editCustomActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                Math.min((float) (displayMetrics.widthPixels / editCustomActivity.composition.bounds.width()), (float) (displayMetrics.heightPixels / editCustomActivity.composition.bounds.height()));
                // Scale the whole animation by the progress in percent
                float f = i / 100.0f;
                LottieAnimationView lottieAnimationView = editCustomActivity.animationView;
                KeyList keyList = new KeyList("**");
                // The scale goes to the first key path matching "**". If none match, get(0) throws
                // IndexOutOfBoundsException, which is not caught here.
                lottieAnimationView.d((KeyList) lottieAnimationView.r.g(keyList).get(0), AnimationProperty.SCALE, new ExecutorHolder(new ScaleValue(f, f)));
                return;
            case 5:
                // The raw progress becomes the position, so the range set at drag start bounds how
                // far the animation can move.
                editCustomActivity.setXPosition(i);
                return;
            case 6:
                editCustomActivity.setYPosition(i);
                return;
            default:
                // Maps progress 0 to 255 onto alpha 0.0 to 1.0; for example, 128 gives about
                // 0.502. No maximum is set for this code at drag start, so the range comes from
                // the bar itself.
                editCustomActivity.backgroundView.setAlpha(((float) i) / 255.0f);
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        int i = this.action;
        EditCustomActivity editCustomActivity = this.activity;
        switch (i) {
            case 0:
                seekBar.setMax(200);
                return;
            case 1:
                seekBar.setMax(200);
                return;
            case 2:
                seekBar.setMax(200);
                return;
            case 3:
                seekBar.setMax(200);
                return;
            case 4:
                seekBar.setMax(200);
                // Each new drag resets the scale to 100, which is 1.0. The change fires
                // onProgressChanged again if the value differs.
                seekBar.setProgress(100);
                return;
            case 5:
                // The cast binds before the multiplication: an animWidth of 360.7 gives a maximum
                // of 720, which puts the start position near the middle.
                seekBar.setMax((int) editCustomActivity.animWidth * 2);
                return;
            case 6:
                // The same cast precedence applies as for X: the height is truncated before it is
                // doubled.
                seekBar.setMax((int) editCustomActivity.animHeight * 2);
                return;
            // Any other code keeps the bar's existing maximum.
            default:
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
