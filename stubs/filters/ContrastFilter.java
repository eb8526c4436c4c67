// Stand-in for the photo-filter library's ContrastSubFilter: scales every channel around mid-grey.
package filters;

import android.graphics.Bitmap;

import app.filter.BitmapFilter;

public class ContrastFilter implements BitmapFilter {
    public final float contrast;

    public ContrastFilter(float contrast) {
        this.contrast = contrast;
    }

    @Override
    public Bitmap apply(Bitmap bitmap) {
        int[] t = new int[256];
        for (int i = 0; i < 256; i++) t[i] = PixelFilter.clamp((i - 128) * contrast + 128);
        return PixelFilter.map(bitmap, t, t, t);
    }
}
