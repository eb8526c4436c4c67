// Stand-in for the photo-filter library's native pixel processor: applies a per-channel table in Java.
package filters;

import android.graphics.Bitmap;

final class PixelFilter {
    private PixelFilter() {}

    static int clamp(float v) {
        return v < 0 ? 0 : v > 255 ? 255 : (int) v;
    }

    /** Maps every pixel through the red, green and blue tables (256 entries each). */
    static Bitmap map(Bitmap src, int[] r, int[] g, int[] b) {
        Bitmap out = src.isMutable() ? src : src.copy(Bitmap.Config.ARGB_8888, true);
        int w = out.getWidth(), h = out.getHeight();
        int[] px = new int[w * h];
        out.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            px[i] = (c & 0xFF000000) | (r[(c >> 16) & 0xFF] << 16) | (g[(c >> 8) & 0xFF] << 8) | b[c & 0xFF];
        }
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }
}
