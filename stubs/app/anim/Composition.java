// Stand-in for Lottie's LottieComposition (renamed): the composition object the view and the factory hand out.
package app.anim;

public class Composition extends animation.Composition {
    public Composition(String json) throws org.json.JSONException {
        super(json);
    }
}
