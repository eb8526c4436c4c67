// Stand-in for the image-loader library's decoder (renamed): decodes the request's file (or its downloaded copy) with BitmapFactory; a GIF gives its first frame.
package decoding;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.util.ArrayList;

import app.ui.legacy.DiskCache;
import pl.droidsonroids.gif.GifDrawable;

public class DrawableDecoder {
    public DrawableDecoder(int kind) {
    }

    /** Reads the public fields url, resourceId, mediaType and context of the image.loader.ImageRequest. */
    public Drawable decode(Object request, ArrayList transforms) throws ReflectiveOperationException {
        Class<?> c = request.getClass();
        String url = (String) c.getField("url").get(request);
        int resourceId = c.getField("resourceId").getInt(request);
        int mediaType = c.getField("mediaType").getInt(request);
        Context context = (Context) c.getField("context").get(request);
        File file = url == null ? null : new File(url);
        if (file == null || !file.exists()) {
            file = new DiskCache(context).getCacheFile(resourceId > 0 ? String.valueOf(resourceId) : url);
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) {
            return null;
        }
        return mediaType == 3 ? new GifDrawable(context.getResources(), bitmap)
                : new BitmapDrawable(context.getResources(), bitmap);
    }
}
