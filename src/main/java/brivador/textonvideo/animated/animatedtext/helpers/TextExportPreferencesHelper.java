/*
 * Stores the export aspect ratio and quality in the private "export_pref" preferences. Static
 * fields cache these values for all instances after the first read or write. The getters read
 * storage only while the cache still holds its empty marker: null for the aspect ratio, 0 for
 * quality.
 */
package brivador.textonvideo.animated.animatedtext.helpers;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;

@SuppressLint("NewApi")
public class TextExportPreferencesHelper {
    public static final String PREFERENCE_KEY = "export_pref";
    public static final String ASPECT_RATIO_KEY = "export_aspect_ratio";
    public static final String QUALITY_KEY = "export_quality";

    // Cached values shared by all instances.
    private static int quality = 0;
    private static String aspectRatio = null;

    private SharedPreferences sharedPref;

    public TextExportPreferencesHelper(Context context) {
        sharedPref = context.getSharedPreferences(
                PREFERENCE_KEY, Context.MODE_PRIVATE);
    }

    /**
     * Resets the caches too, so after clear the getters return the defaults "square" and 512.
     */
    public void clear() {
        quality = 0;
        aspectRatio = null;
        sharedPref.edit().clear().apply();
    }

    public String getAspectRatio() {
        if (aspectRatio == null) {
            aspectRatio = sharedPref.getString(ASPECT_RATIO_KEY, "square");
        }
        return aspectRatio;
    }

    public int getQuality() {
        // Because 0 means "not cached", a stored quality of 0 is read again on every call; a key
        // that was never set gives 512.
        if (quality == 0) {
            quality = sharedPref.getInt(QUALITY_KEY, 512);
        }
        return quality;
    }

    @TargetApi(9)
    public void setAspectRatio(String aspectRatio) {
        TextExportPreferencesHelper.aspectRatio = aspectRatio;
        sharedPref.edit().putString(ASPECT_RATIO_KEY, aspectRatio).apply();
    }

    public void setQuality(int quality) {
        TextExportPreferencesHelper.quality = quality;
        sharedPref.edit().putInt(QUALITY_KEY, quality).apply();
    }
}
