package files;

import android.content.Context;

import java.io.File;

/** Where the editor writes its exports. */
public final class FileUtil {
    private FileUtil() {}

    /** A file of the given name in the app's external files folder (internal when there is none). */
    public static File a(Context context, String name) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        return new File(dir, name);
    }
}
