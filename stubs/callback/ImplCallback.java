// Stand-in for the image-loader library's placeholder provider (renamed, R8 lambda kind): a transparent drawable while loading.
package callback;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import image.loader.DrawableProvider;

public class ImplCallback implements DrawableProvider {
    public ImplCallback(Object owner, int kind) {
    }

    @Override
    public Drawable getLoadingDrawable(Context context) {
        return new ColorDrawable(Color.TRANSPARENT);
    }

    @Override
    public Drawable getErrorDrawable(Context context) {
        return new ColorDrawable(Color.TRANSPARENT);
    }

    public Drawable obtain(Context context) {
        return getLoadingDrawable(context);
    }
}
