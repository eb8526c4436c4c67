// Stand-in for androidx CoordinatorLayout: a FrameLayout (no behaviors run) with the static behavior-lookup fields callers read.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Map;

public class CoordinatorLayout extends FrameLayout {
    /** Default package of Behavior class names (obfuscated WIDGET_PACKAGE_NAME). */
    public static final String G = CoordinatorLayout.class.getPackage().getName();
    /** Behavior constructor signature (obfuscated CONSTRUCTOR_PARAMS). */
    public static final Class<?>[] H = {Context.class, AttributeSet.class};
    /** Per-thread cache of Behavior constructors (obfuscated sConstructors). */
    public static final ThreadLocal<Map<String, java.lang.reflect.Constructor<?>>> I = new ThreadLocal<>();

    public CoordinatorLayout(Context context) {
        super(context);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Obfuscated onChildViewsChanged(type): re-lays the children out. */
    public void p(int type) {
        requestLayout();
    }

    /** CoordinatorLayout.Behavior: no callbacks are driven by this stand-in. */
    public abstract static class Behavior<V extends View> {
        public Behavior() {
        }

        public Behavior(Context context, AttributeSet attrs) {
        }
    }
}
