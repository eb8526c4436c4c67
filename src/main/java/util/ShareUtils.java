package util;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * App file paths and share URIs.
 */
public final class ShareUtils {

    private ShareUtils() {
    }

    /** The app's storage folder: its external files folder, or its internal one without it. */
    public static String getStoragePath(Context context) {
        File dir = context.getExternalFilesDir(null);
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }

    /** A content URI other apps can read for the file at filePath, through the app's FileProvider. */
    public static Uri getShareUri(Context context, String filePath) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(filePath));
    }
}
