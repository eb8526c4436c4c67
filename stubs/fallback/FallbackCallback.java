// Stand-in for the image-loader library's error-placeholder provider (renamed, R8 lambda kind): a light grey drawable.
package fallback;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import callback.ImplCallback;

public class FallbackCallback extends ImplCallback {
    public FallbackCallback(Object owner, int kind) {
        super(owner, kind);
    }

    @Override
    public Drawable getLoadingDrawable(Context context) {
        return new ColorDrawable(Color.LTGRAY);
    }

    @Override
    public Drawable getErrorDrawable(Context context) {
        return new ColorDrawable(Color.LTGRAY);
    }
}
