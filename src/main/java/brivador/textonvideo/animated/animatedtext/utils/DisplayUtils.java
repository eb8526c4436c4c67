/*
 * Converts dp to pixels and reads the screen height in pixels.
 */
package brivador.textonvideo.animated.animatedtext.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Point;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int dpToPx(int dp) {
        // Uses the system display density and truncates: 10 dp at density 2.75 gives 27.5, so 27
        // px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getScreenHeight(Activity activity) {
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        return size.y;
    }
}
