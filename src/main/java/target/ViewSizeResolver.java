/*
 * Works out one dimension of a view by trying its layout parameter, then its measured size, and
 * falls back to the larger side of the screen for wrap-content.
 */
package target;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import app.ui.compat.PreDrawListener;

import java.util.ArrayList;

public final class ViewSizeResolver {
    public static Integer screenSize;
    public PreDrawListener callback;
    public final ArrayList callbacks = new ArrayList();
    public final View view;

    public ViewSizeResolver(View view) {
        this.view = view;
    }

    /**
     * Returns the first positive value from the layout parameter minus padding, then the view size
     * minus padding. For example, param 300 with padding 20 gives 280. Param WRAP_CONTENT (-2)
     * with view size 500 and padding 20 gives 480.
     */
    public final int getDimension(int viewSize, int paramSize, int padding) {
        int potential = paramSize - padding;
        if (potential > 0) {
            return potential;
        }

        potential = viewSize - padding;
        if (potential > 0) {
            return potential;
        }

        // The screen fallback is used only when no layout is pending and the parameter is
        // WRAP_CONTENT. In every other case the method returns 0.
        if (!view.isLayoutRequested() && paramSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
            if (Log.isLoggable("ViewTarget", Log.INFO)) {
                Log.i("ViewTarget", "Glide treats LayoutParams.WRAP_CONTENT as a request for an image the size of this device's screen dimensions. If you want to load the original image and are ok with the corresponding memory cost and OOMs (depending on the input size), use override(Target.SIZE_ORIGINAL). Otherwise, use LayoutParams.MATCH_PARENT, set layout_width and layout_height to fixed dimension, or use .override() with fixed dimensions.");
            }

            Context context = view.getContext();
            // The value is cached in a static field, so it is measured once and shared by every
            // resolver, and a later change in screen size does not update it. For example, a
            // 1080x2340 screen caches 2340.
            if (screenSize == null) {
                WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                com.bumptech.glide.d_2.e(windowManager, "Argument must not be null");
                Display display = windowManager.getDefaultDisplay();
                Point point = new Point();
                display.getSize(point);
                screenSize = Math.max(point.x, point.y);
            }
            return screenSize;
        }

        return 0;
    }
}
