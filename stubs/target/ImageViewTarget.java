// Stand-in for Glide's ImageViewTarget (renamed): sets a loaded Bitmap or Drawable on its ImageView.
package target;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewTarget extends AbstractTarget {
    public final ImageView view;

    public ImageViewTarget(ImageView view) {
        this.view = view;
    }

    @Override
    public void onResourceReady(Object resource) {
        if (resource instanceof Bitmap) {
            view.setImageBitmap((Bitmap) resource);
        } else if (resource instanceof Drawable) {
            view.setImageDrawable((Drawable) resource);
        }
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        view.setImageDrawable(placeholder);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        view.setImageDrawable(errorDrawable);
    }

    @Override
    public void getSize(SizeReadyCallback cb) {
        // Reports at once, giving Integer.MIN_VALUE for an unmeasured side, where Glide waits for
        // layout.
        cb.onSizeReady(view.getWidth() > 0 ? view.getWidth() : Integer.MIN_VALUE,
                view.getHeight() > 0 ? view.getHeight() : Integer.MIN_VALUE);
    }

    @Override
    public void removeCallback(SizeReadyCallback cb) {
    }
}
