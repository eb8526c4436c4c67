// Stand-in for Lottie's LottieProperty constants (renamed): keys naming the value a callback overrides.
package app.animation;

public class AnimationProperty {
    public static final String POSITION = "position";
    public static final String SCALE = "scale";
    public static final String COLOR_FILTER = "color_filter";
    public static final String TEXT_SIZE = "text_size";
}
