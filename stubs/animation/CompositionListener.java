// Stand-in for Lottie's LottieOnCompositionLoadedListener (renamed, second copy).
package animation;

public interface CompositionListener {
    void onLoaded(Composition composition);
}
