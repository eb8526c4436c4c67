/*
 * Memory cache whose entries are weighed by the pixel bytes of each bitmap rather than by entry
 * count.
 */
package image.loader;

import android.graphics.drawable.BitmapDrawable;

import caching.SizedCache;

public final class BitmapCache extends SizedCache {
    public BitmapCache(int i) {
        super(i);
    }

    // entry size in kilobytes
    @Override
    public final int sizeOf(Object key, Object value) {
        BitmapDrawable drawable = (BitmapDrawable) value;
        // Integer division truncates, so 2000 pixel bytes count as 1 and a bitmap under 1024 bytes
        // weighs 0.
        return drawable.getBitmap().getRowBytes() * drawable.getBitmap().getHeight() / 1024;
    }
}
