// Stand-in for Lottie's FontAssetDelegate (renamed copy).
package app.anim;

public class FontDelegate extends app.animation.AnimationListenerBase {
}
