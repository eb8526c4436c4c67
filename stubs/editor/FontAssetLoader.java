// Stand-in for Lottie's FontAssetDelegate as the editor passes it: the default fonts.
package editor;

public class FontAssetLoader extends app.animation.AnimationListenerBase {
}
