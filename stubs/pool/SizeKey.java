// Stand-in for Glide's SizeConfigStrategy.Key (renamed): size and config; release() returns it to its pool.
package pool;

import android.graphics.Bitmap;

import java.util.Objects;

public class SizeKey implements Poolable, PoolKey {
    private final KeyPool pool;
    public int width;
    public int height;
    public Bitmap.Config config;

    public SizeKey(KeyPool pool) {
        this.pool = pool;
    }

    @Override
    public void release() {
        pool.offer(this);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SizeKey)) {
            return false;
        }
        SizeKey k = (SizeKey) o;
        return width == k.width && height == k.height && config == k.config;
    }

    @Override
    public int hashCode() {
        return Objects.hash(width, height, config);
    }

    @Override
    public String toString() {
        return "[" + width + "x" + height + "], " + config;
    }
}
