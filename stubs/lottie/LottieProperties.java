// Stand-in for Lottie's LottieProperty constants (renamed copy).
package lottie;

public class LottieProperties extends app.animation.AnimationProperty {
}
