// Stand-in for Glide 3's LruPoolStrategy (renamed).
package legacypool;

import android.graphics.Bitmap;

public interface LegacyPoolStrategy {
    void put(Bitmap bitmap);

    Bitmap get(int width, int height, Bitmap.Config config);

    Bitmap removeLast();

    String logSize(int width, int height, Bitmap.Config config);

    int getSize(Bitmap bitmap);

    String logBitmap(Bitmap bitmap);
}
