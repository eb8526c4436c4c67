// Stand-in for Lottie's FontAssetDelegate (renamed): gives the Typeface for a font family of the animation.
package app.animation;

import android.graphics.Typeface;

public class AnimationListenerBase {
    public Typeface getTypeface(String fontFamily) {
        return null;
    }
}
