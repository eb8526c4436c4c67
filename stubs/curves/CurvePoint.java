// Stand-in for the photo-filter library's Point: one point of a tone curve (input, output).
package curves;

public class CurvePoint {
    public final float x;
    public final float y;

    public CurvePoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
