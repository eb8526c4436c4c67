// Stand-in for colorutil.AppUtils = renamed material MaterialColors: theme colour lookup and colour layering.
package colorutil;

import android.util.TypedValue;
import android.view.View;

public final class AppUtils {
    private AppUtils() {
    }

    /** The colour of a theme attribute of the view's context (black if the theme lacks it). */
    public static int resolveColor(View view, int colorAttr) {
        TypedValue value = new TypedValue();
        if (!view.getContext().getTheme().resolveAttribute(colorAttr, value, true)) return 0xFF000000;
        return value.resourceId != 0 ? view.getContext().getColor(value.resourceId) : value.data;
    }

    /** overlayColor with its alpha scaled by overlayAlpha, composited over backgroundColor. */
    public static int layerColors(float overlayAlpha, int backgroundColor, int overlayColor) {
        int a = Math.round(android.graphics.Color.alpha(overlayColor) * overlayAlpha);
        int overlay = (overlayColor & 0x00FFFFFF) | (a << 24);
        int fa = android.graphics.Color.alpha(overlay);
        int ba = android.graphics.Color.alpha(backgroundColor);
        int outA = fa + ba * (255 - fa) / 255;
        if (outA == 0) return 0;
        int r = (android.graphics.Color.red(overlay) * fa + android.graphics.Color.red(backgroundColor) * ba * (255 - fa) / 255) / outA;
        int g = (android.graphics.Color.green(overlay) * fa + android.graphics.Color.green(backgroundColor) * ba * (255 - fa) / 255) / outA;
        int b = (android.graphics.Color.blue(overlay) * fa + android.graphics.Color.blue(backgroundColor) * ba * (255 - fa) / 255) / outA;
        return android.graphics.Color.argb(outA, r, g, b);
    }
}
