// Stand-in for the image-loader library's decoder (renamed): decodes the request's file (or its downloaded copy) with BitmapFactory; a GIF gives its first frame.
package decoding;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

import app.ui.legacy.DiskCache;
import image.loader.ImageRequest;
import pl.droidsonroids.gif.GifDrawable;

public class DrawableDecoder {
    public DrawableDecoder(int kind) {
    }

    public Drawable decode(ImageRequest request, ArrayList transforms) {
        File file = request.url == null ? null : new File(request.url);
        if (file == null || !file.exists()) {
            file = new DiskCache(request.context).getCacheFile(
                    request.resourceId > 0 ? String.valueOf(request.resourceId) : request.url);
        }
        Bitmap bitmap;
        try (FileInputStream in = new FileInputStream(file)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
        if (bitmap == null) {
            return null;
        }
        return request.mediaType == 3 ? new GifDrawable(request.context.getResources(), bitmap)
                : new BitmapDrawable(request.context.getResources(), bitmap);
    }
}
