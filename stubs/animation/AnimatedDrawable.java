// Stand-in for Lottie's LottieDrawable (renamed): holds the composition, the frame and the value callbacks.
package animation;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import app.keys.KeyList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AnimatedDrawable extends Drawable {
    public final ArrayList pendingTasks = new ArrayList();
    public final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    /** Property key -> its value callback (a LottieValueCallback), last one set wins. */
    public final Map<Object, Object> values = new LinkedHashMap<>();
    public app.animation.Composition composition;
    public int frame;

    /** Resolves a key path against the layers: every path resolves to itself. */
    public List g(KeyList keyPath) {
        return Collections.singletonList(keyPath);
    }

    /** Adds a value callback for a property of the layers matching the key path. */
    public void a(KeyList keyPath, Object property, Object callback) {
        values.put(property, callback);
        invalidateSelf();
    }

    public void release() {
        pendingTasks.clear();
        animator.cancel();
        composition = null;
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
