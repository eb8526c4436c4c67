// Stand-in for the photo-filter library's colour-overlay subfilter with no overlay: leaves the pixels as they are.
package filters;

import android.graphics.Bitmap;

import app.filter.BitmapFilter;

public class BasicFilter implements BitmapFilter {
    @Override
    public Bitmap apply(Bitmap bitmap) {
        return bitmap;
    }
}
