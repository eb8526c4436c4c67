// Stand-in for Glide's DownsampleStrategy (renamed).
package app.scaling;

public class ScaleStrategy {
    public static final ScaleStrategy STANDARD = new ScaleStrategy();
}
