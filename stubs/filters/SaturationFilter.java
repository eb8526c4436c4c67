// Stand-in for the photo-filter library's SaturationSubfilter: moves each pixel towards or away from its grey.
package filters;

import android.graphics.Bitmap;

import app.filter.BitmapFilter;

public class SaturationFilter implements BitmapFilter {
    public final float level;

    public SaturationFilter(float level) {
        this.level = level;
    }

    @Override
    public Bitmap apply(Bitmap src) {
        Bitmap out = src.isMutable() ? src : src.copy(Bitmap.Config.ARGB_8888, true);
        int w = out.getWidth(), h = out.getHeight();
        int[] px = new int[w * h];
        out.getPixels(px, 0, w, 0, 0, w, h);
        float s = Math.max(0f, level);
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            int r = (c >> 16) & 0xFF, g = (c >> 8) & 0xFF, b = c & 0xFF;
            float grey = 0.299f * r + 0.587f * g + 0.114f * b;
            px[i] = (c & 0xFF000000) | (PixelFilter.clamp(grey + (r - grey) * s) << 16)
                    | (PixelFilter.clamp(grey + (g - grey) * s) << 8) | PixelFilter.clamp(grey + (b - grey) * s);
        }
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }
}
