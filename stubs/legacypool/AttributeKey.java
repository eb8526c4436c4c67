// Stand-in for Glide 3's AttributeStrategy.Key (renamed): size and config; release() returns it to its pool.
package legacypool;

import android.graphics.Bitmap;

import java.util.Objects;

import animationSurface.GroupKey;

public class AttributeKey implements LegacyPoolable, GroupKey {
    private final LegacyKeyPool pool;
    public int width;
    public int height;
    public Bitmap.Config config;

    /**
     * There is no init(width, height, config) as in Glide's key; callers set the public fields
     * directly.
     */
    public AttributeKey(LegacyKeyPool pool) {
        this.pool = pool;
    }

    @Override
    public void release() {
        pool.offer(this);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AttributeKey)) {
            return false;
        }
        AttributeKey k = (AttributeKey) o;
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
