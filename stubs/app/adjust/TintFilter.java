// Stand-in for the photo-filter library's colour-overlay subfilter: blends a tint colour over the pixels.
package app.adjust;

import android.graphics.Bitmap;

import app.filter.BitmapFilter;

public class TintFilter implements BitmapFilter {
    public final int color;

    public TintFilter(int color) {
        this.color = color;
    }

    @Override
    public Bitmap apply(Bitmap src) {
        Bitmap out = src.isMutable() ? src : src.copy(Bitmap.Config.ARGB_8888, true);
        new android.graphics.Canvas(out).drawColor((color & 0x00FFFFFF) | 0x40000000);
        return out;
    }
}
