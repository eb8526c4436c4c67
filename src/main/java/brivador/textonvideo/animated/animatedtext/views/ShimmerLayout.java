/*
 * Frame that pulses its whole content by fading its alpha once startShimmer is called.
 */
package brivador.textonvideo.animated.animatedtext.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

/**
 * Placeholder frame that pulses while its content loads.
 */
public class ShimmerLayout extends FrameLayout {
    public ShimmerLayout(Context context) {
        super(context);
    }

    public ShimmerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startShimmer() {
        // Fades from full to half opacity over 800 ms and back, repeating with no end, so one full
        // pulse takes 1.6 s; it runs until the view's animation is cleared or replaced.
        AlphaAnimation pulse = new AlphaAnimation(1f, 0.5f);
        pulse.setDuration(800);
        pulse.setRepeatMode(Animation.REVERSE);
        pulse.setRepeatCount(Animation.INFINITE);
        startAnimation(pulse);
    }
}
