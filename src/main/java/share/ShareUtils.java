package share;

import android.content.Context;
import android.preference.PreferenceManager;

import java.io.File;

/**
 * Folders of the exports: the working folder of the exporter, the folder the finished files are
 * saved in (the app's save_path, listed by the saved list) and the folder of downloaded images.
 */
public final class ShareUtils {
    private ShareUtils() {
    }

    public static String getBaseDirectory(Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        return base.getAbsolutePath();
    }

    public static String getOutputFolder(Context context) {
        String save = PreferenceManager.getDefaultSharedPreferences(context).getString("save_path", "");
        return save.isEmpty() ? getBaseDirectory(context) + File.separator + "Saved" : save;
    }

    public static String getSaveDirPath(Context context) {
        return context.getCacheDir().getAbsolutePath();
    }
}
