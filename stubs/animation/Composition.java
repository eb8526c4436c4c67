// Stand-in for Lottie's LottieComposition (renamed): the same composition, seen under this package's name.
package animation;

public class Composition extends app.animation.Composition {
    public Composition(String json) throws org.json.JSONException {
        super(json);
    }
}
