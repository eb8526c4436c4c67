// Stand-in for Glide's DownsampleStrategy (renamed).
package app.scaling;

public class DownscaleStrategy {
    public static final DownscaleStrategy FIT = new DownscaleStrategy();
}
