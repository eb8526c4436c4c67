/*
 * Supplies drawables for the loading and failure states, built from a context.
 */
package image.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface DrawableProvider {

    Drawable getLoadingDrawable(Context context);

    Drawable getErrorDrawable(Context context);

}
