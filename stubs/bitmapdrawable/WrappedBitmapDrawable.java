// Stand-in for Glide 3's GlideBitmapDrawable (renamed): a BitmapDrawable of the held bitmap.
package bitmapdrawable;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;

public class WrappedBitmapDrawable extends BitmapDrawable {
    public WrappedBitmapDrawable(Resources res, BitmapHolder holder) {
        super(res, holder.bitmap);
    }
}
