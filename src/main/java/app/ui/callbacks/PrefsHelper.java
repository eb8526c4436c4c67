package app.ui.callbacks;

import android.app.Activity;
import android.content.SharedPreferences;

import java.util.ArrayList;

/** Small helpers for reading settings and intent extras and for building paths and URLs. */
public final class PrefsHelper {

    private PrefsHelper() {
    }

    /** Appends the stored value of {@code key} (or {@code def}), then {@code suffix}, to {@code sb}. */
    public static void appendPref(SharedPreferences prefs, String key, String def, StringBuilder sb, String suffix) {
        sb.append(prefs.getString(key, def)).append(suffix);
    }

    public static void appendPreference(SharedPreferences prefs, String key, String def, StringBuilder sb, String suffix) {
        appendPref(prefs, key, def, sb, suffix);
    }

    /** {@code sb + number + tail}, e.g. "folder/temp_img" 3 ".jpg" gives "folder/temp_img3.jpg". */
    public static String buildString(StringBuilder sb, int number, String tail) {
        return sb.append(number).append(tail).toString();
    }

    public static String appendTail(StringBuilder sb, int number, String tail) {
        return buildString(sb, number, tail);
    }

    /** Media type of an upper-case MIME type: 2 SVG, 3 GIF, else 1 (bitmap). */
    public static int mediaTypeFromMime(String mime) {
        if (mime.contains("SVG")) {
            return 2;
        }
        if (mime.contains("GIF")) {
            return 3;
        }
        return 1;
    }

    /** The string extra {@code key} of the activity's intent. */
    public static String readPref(Activity activity, String key) {
        return activity.getIntent().getStringExtra(key);
    }

    public static String buildUrl(String base, String end) {
        return base + end;
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    /** The {@code n}-th element from the end (1 is the last). */
    public static Object getFromEnd(ArrayList list, int n) {
        return list.get(list.size() - n);
    }
}
