// Stand-in for a Volley ImageLoader.ImageCache (renamed): bitmaps by url in an LruCache of an eighth of the heap.
package app.ui.legacy;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

public class ImageMemoryCache extends LruCache<String, Bitmap> {
    public ImageMemoryCache(Context context) {
        super((int) (Runtime.getRuntime().maxMemory() / 8));
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getByteCount();
    }
}
