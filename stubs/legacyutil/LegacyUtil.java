// Stand-in for Glide 3's Util (renamed): bitmap sizes.
package legacyutil;

import android.graphics.Bitmap;

public final class LegacyUtil {
    private LegacyUtil() {}

    public static int getBitmapByteSize(Bitmap bitmap) {
        return bitmap.getRowBytes() * bitmap.getHeight();
    }
}
