package brivador.textonvideo.animated.animatedtext.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class GalleryUtils {
    private GalleryUtils() {
    }

    /**
     * Asks the media scanner to add the file to the gallery.
     */
    public static void addToGallery(Context context, Uri uri) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
    }
}
