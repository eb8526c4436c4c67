// Stand-in for the photo-filter library's SubFilter: one pixel operation on a bitmap.
package app.filter;

import android.graphics.Bitmap;

public interface BitmapFilter {
    Bitmap apply(Bitmap bitmap);
}
