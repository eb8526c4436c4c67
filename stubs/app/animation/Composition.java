// Stand-in for Lottie's LottieComposition (renamed): the parsed size and frame range of an animation JSON.
package app.animation;

import android.graphics.Rect;

import org.json.JSONObject;

public class Composition {
    public final String json;
    public final Rect bounds;
    public final float startFrame;
    public final float endFrame;
    public final float frameRate;

    /**
     * Only size and frame fields are read; Lottie also parses layers.
     */
    public Composition(String json) throws org.json.JSONException {
        JSONObject o = new JSONObject(json);
        this.json = json;
        this.bounds = new Rect(0, 0, o.optInt("w", 0), o.optInt("h", 0));
        this.startFrame = (float) o.optDouble("ip", 0);
        this.endFrame = (float) o.optDouble("op", 0);
        this.frameRate = (float) o.optDouble("fr", 30);
    }

    public float getDurationFrames() {
        return endFrame - startFrame;
    }
}
