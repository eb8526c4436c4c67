// Stand-in for Glide 3's ModelCache.ModelKey (renamed): model and size, pooled.
package model;

import java.util.ArrayDeque;
import java.util.Objects;
import java.util.Queue;

public class CacheKey {
    public static final Queue pool = new ArrayDeque();
    public ImageUrl model;
    public int width;
    public int height;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CacheKey)) {
            return false;
        }
        CacheKey k = (CacheKey) o;
        return width == k.width && height == k.height && Objects.equals(model, k.model);
    }

    @Override
    public int hashCode() {
        return (Objects.hashCode(model) * 31 + width) * 31 + height;
    }
}
