package brivador.textonvideo.animated.animatedtext.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public final class FileUtils {
    private FileUtils() {
    }

    /**
     * A new file in the app's files folder that the crop screen writes the cropped image to.
     */
    public static Uri createCropDestinationUri(Context context) {
        return Uri.fromFile(new File(context.getFilesDir(), "legend_media_" + System.currentTimeMillis() + ".jpg"));
    }
}
