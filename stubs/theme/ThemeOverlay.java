// Stand-in for theme.ThemeOverlay = renamed material MaterialThemeOverlay.wrap: no theme overlay is applied, the context is returned.
package theme;

import android.content.Context;
import android.util.AttributeSet;

public final class ThemeOverlay {
    private ThemeOverlay() {
    }

    public static Context wrap(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        return context;
    }
}
