// Stand-in for androidx OnApplyWindowInsetsListener (renamed); the merged classes name its method differently, so the one app.resource.BitmapCache uses has a pass-through default.
package insets;

import android.view.View;

public interface InsetsListener {
    default InsetsCompat onApplyInsets(View view, InsetsCompat insets) {
        return insets;
    }
}
