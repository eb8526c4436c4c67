// Stand-in for the image-loader library's view target (renamed): shows a drawable on its request's view, on the main thread.
package targets;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.util.HashMap;

import image.loader.ImageRequest;

public class ImageTarget {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public HashMap tags;
    public ImageRequest request;

    /** Called from the loader's pool: posts the drawable to the view. */
    public void setDrawable(final Drawable drawable) {
        MAIN.post(() -> showPlaceholder(drawable));
    }

    /** Called on the main thread: an ImageView gets the drawable as its image, other views as background. */
    public void showPlaceholder(Drawable drawable) {
        View view = request.view;
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(drawable);
        } else if (view != null) {
            view.setBackground(drawable);
        }
    }
}
