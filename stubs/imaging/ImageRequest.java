// Stand-in for Glide 3's DrawableTypeRequest (renamed): the context and path of a load.
package imaging;

import android.content.Context;
import android.graphics.Bitmap;

public class ImageRequest {
    public final Context context;
    public final String path;
    public final Object requestManager;
    public final Class resultType = Bitmap.class;

    public ImageRequest(Context context, String path) {
        this.context = context;
        this.path = path;
        this.requestManager = context;
    }
}
