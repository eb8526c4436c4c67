// Stand-in for Glide 3's GlideBitmapDrawableResource (renamed).
package bitmapdrawable;

import bitmappool.ReusePool;
import support.Resource;

/**
 * Recycle is empty here, while Glide's returns the bitmap to the pool.
 */
public class WrappedDrawableResource implements Resource {
    private final WrappedBitmapDrawable drawable;

    public WrappedDrawableResource(WrappedBitmapDrawable drawable, ReusePool pool) {
        this.drawable = drawable;
    }

    @Override
    public void recycle() {
    }

    @Override
    public int getSize() {
        return drawable.getBitmap().getByteCount();
    }

    @Override
    public Object get() {
        return drawable;
    }
}
