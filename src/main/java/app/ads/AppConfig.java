package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;

/**
 * App-wide settings: the preference key of the server base URL, the storage folders (kept in the
 * default preferences as root_path, bg_path, only_bg_path, animated_path and save_path), the
 * thumbnail lists of the editor's pickers, and screen-size and file-URI helpers.
 */
public final class AppConfig {

    /** Preference key under which the splash stores the server base URL. */
    public static final String PREF_BASE_URL = "BASE_URL";
    public static final String configValue = PREF_BASE_URL;
    public static final String baseUrl = PREF_BASE_URL;

    /** Asset folders of the bundled fonts and snow flakes. */
    public static final String basePath = "fonts";
    public static final String KEY = "fonts/";
    public static final String path = "file:///android_asset/";

    /** Name of the app's folder in storage. */
    public static final String FOLDER = "AnimatedText";

    /** Downloaded background thumbnails and downloaded GIF thumbnails (absolute paths). */
    public static ArrayList bgThumbs = new ArrayList();
    public static ArrayList animatedThumbs = new ArrayList();

    /** Colour codes ("#RRGGBB") of the editor's colour list. */
    public static ArrayList colorCodes = new ArrayList();

    /** The editor's last applied animation settings, kept for a relaunch of the editor. */
    public static model.EditorConfig editorConfig;

    private AppConfig() {
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int dpToPx(int dp, Activity activity) {
        return Math.round(dp * activity.getResources().getDisplayMetrics().density);
    }

    /** A URI other apps can read for the file at {@code filePath} (through the app's FileProvider from API 24). */
    public static Uri getFileUri(Context context, String filePath) {
        File file = new File(filePath);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        }
        return Uri.fromFile(file);
    }

    /**
     * Stores the storage folders in {@code prefs}: the app folder lies in the external files
     * folder when external storage is mounted ({@code state}), else in the internal one. The
     * data folder (root_path) is not made here: its absence tells the app that the bundled data
     * still has to be copied. The save folder is made.
     */
    public static void initStoragePaths(Context context, String state, SharedPreferences prefs) {
        File base = null;
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            base = context.getExternalFilesDir(null);
        }
        if (base == null) {
            base = context.getFilesDir();
        }
        String root = new File(base, FOLDER).getAbsolutePath();
        String save = new File(base, "Saved").getAbsolutePath();
        new File(save).mkdirs();
        prefs.edit()
                .putString("root_path", root)
                .putString("bg_path", root + "/Backgrounds")
                .putString("only_bg_path", root + "/OnlyBG")
                .putString("animated_path", root + "/Animated")
                .putString("save_path", save)
                .commit();
    }

    public static void setupStorage(Context context, String state, SharedPreferences prefs) {
        initStoragePaths(context, state, prefs);
    }
}
