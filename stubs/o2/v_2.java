// Stand-in for Lottie's LottieProperty constants (obfuscated names: b position, x text size, y colour filter).
package o2;

import app.animation.AnimationProperty;

public class v_2 {
    public static final Object b = AnimationProperty.POSITION;
    public static final Object x = AnimationProperty.TEXT_SIZE;
    public static final Object y = AnimationProperty.COLOR_FILTER;
}
