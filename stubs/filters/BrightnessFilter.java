// Stand-in for the photo-filter library's BrightnessSubFilter: adds a value to every channel.
package filters;

import android.graphics.Bitmap;

import app.filter.BitmapFilter;

public class BrightnessFilter implements BitmapFilter {
    public final int brightness;

    public BrightnessFilter(int brightness) {
        this.brightness = brightness;
    }

    @Override
    public Bitmap apply(Bitmap bitmap) {
        int[] t = new int[256];
        for (int i = 0; i < 256; i++) t[i] = PixelFilter.clamp(i + brightness);
        return PixelFilter.map(bitmap, t, t, t);
    }
}
