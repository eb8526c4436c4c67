// Stand-in for Glide's BitmapPool (renamed).
package pool;

import android.graphics.Bitmap;

public interface BitmapPool {
    void put(Bitmap bitmap);
}
