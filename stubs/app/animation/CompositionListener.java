// Stand-in for Lottie's LottieOnCompositionLoadedListener (renamed).
package app.animation;

public interface CompositionListener {
    void onCompositionLoaded(Composition composition);
}
