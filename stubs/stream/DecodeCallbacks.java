// Stand-in for Glide's Downsampler.DecodeCallbacks (renamed): onResourceReady = onDecodeComplete, resetLength = onObtainBounds.
package stream;

import android.graphics.Bitmap;

import pool.BitmapPool;

public interface DecodeCallbacks {
    void onResourceReady(Bitmap bitmap, BitmapPool pool);

    void resetLength();
}
