// Stand-in for Glide's DownsampleStrategy (renamed).
package app.transform;

public class ScaleStrategy {
    public static final ScaleStrategy crop = new ScaleStrategy();
}
