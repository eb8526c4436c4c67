// Stand-in for the photo-filter library's VignetteSubfilter: darkens the pixels towards the corners.
package filters;

import android.content.Context;
import android.graphics.Bitmap;

import app.filter.BitmapFilter;

public class VignetteFilter implements BitmapFilter {
    public final int alpha;

    /**
     * The context goes unused; the library's VignetteSubfilter draws its vignette from an app
     * image, while this stub computes a radial falloff.
     */
    public VignetteFilter(Context context, int alpha) {
        this.alpha = alpha;
    }

    @Override
    public Bitmap apply(Bitmap src) {
        Bitmap out = src.isMutable() ? src : src.copy(Bitmap.Config.ARGB_8888, true);
        int w = out.getWidth(), h = out.getHeight();
        int[] px = new int[w * h];
        out.getPixels(px, 0, w, 0, 0, w, h);
        float cx = w / 2f, cy = h / 2f, max = (float) Math.sqrt(cx * cx + cy * cy);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * w + x, c = px[i];
                float d = (float) Math.sqrt((x - cx) * (x - cx) + (y - cy) * (y - cy)) / max;
                float k = 1f - d * d * alpha / 255f;
                px[i] = (c & 0xFF000000) | (PixelFilter.clamp(((c >> 16) & 0xFF) * k) << 16)
                        | (PixelFilter.clamp(((c >> 8) & 0xFF) * k) << 8) | PixelFilter.clamp((c & 0xFF) * k);
            }
        }
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }
}
