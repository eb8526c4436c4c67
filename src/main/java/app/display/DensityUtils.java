package app.display;

import android.content.res.Resources;

/** Screen density of the device. */
public final class DensityUtils {
    private DensityUtils() {}

    public static float getDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }
}
