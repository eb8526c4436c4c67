// Stand-in for Glide's BitmapResource (renamed): a bitmap and the pool it returns to.
package bitmapres;

import android.graphics.Bitmap;

import pool.BitmapPool;

public class BitmapResource {
    public final Bitmap bitmap;
    public final BitmapPool pool;

    public BitmapResource(Bitmap bitmap, BitmapPool pool) {
        this.bitmap = bitmap;
        this.pool = pool;
    }
}
