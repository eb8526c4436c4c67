// Stand-in for Glide 3's GlideBitmapDrawable state (renamed): holds a bitmap.
package bitmapdrawable;

import android.graphics.Bitmap;

public class BitmapHolder {
    public final Bitmap bitmap;

    public BitmapHolder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
