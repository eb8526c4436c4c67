// Stand-in for Lottie's ScaleXY (renamed): a horizontal and vertical scale factor.
package app.values;

public class ScaleValue {
    public final float scaleX;
    public final float scaleY;

    public ScaleValue(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }
}
