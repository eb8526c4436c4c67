// Stand-in for the image-loader library's error-placeholder provider (renamed, R8 lambda kind): a light grey drawable.
package fallback;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import image.loader.DrawableProvider;

public class FallbackCallback implements DrawableProvider {
    public FallbackCallback(Object owner, int kind) {
    }

    @Override
    public Drawable getLoadingDrawable(Context context) {
        return new ColorDrawable(Color.LTGRAY);
    }

    @Override
    public Drawable getErrorDrawable(Context context) {
        return new ColorDrawable(Color.LTGRAY);
    }

    public Drawable obtain(Context context) {
        return getLoadingDrawable(context);
    }
}
