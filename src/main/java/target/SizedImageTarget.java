/*
 * ImageView target that also carries a maximum size, fixed at construction.
 */
package target;

import android.widget.ImageView;

public final class SizedImageTarget extends ImageViewTarget
{
    public final int maxSize;

    public SizedImageTarget(ImageView view, int maxSize)
    {
        super(view);
        this.maxSize = maxSize;
    }
}
