// Stand-in for Glide 3 (renamed): INSTANCE.with(context).load(path) starts a request.
package library;

import android.content.Context;

import imaging.ImageRequest;

public class ImageLibrary {
    public static final ImageLibrary INSTANCE = new ImageLibrary(null);

    private final Context context;

    private ImageLibrary(Context context) {
        this.context = context;
    }

    /**
     * Accepts a null context, where Glide 3 throws IllegalArgumentException.
     */
    public ImageLibrary with(Context context) {
        return new ImageLibrary(context);
    }

    public ImageRequest load(String path) {
        return new ImageRequest(context, path);
    }
}
