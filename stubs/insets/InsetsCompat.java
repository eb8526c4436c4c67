// Stand-in for insets.InsetsCompat = renamed androidx.core WindowInsetsCompat: wraps the platform WindowInsets.
package insets;

import android.graphics.Insets;
import android.view.WindowInsets;

public class InsetsCompat {
    public final Impl impl;

    public InsetsCompat(WindowInsets insets) {
        impl = new Impl(insets);
    }

    public WindowInsets toWindowInsets() {
        return impl.insets;
    }

    public int getLeft() {
        return impl.insets == null ? 0 : impl.insets.getSystemWindowInsetLeft();
    }

    public int getTop() {
        return impl.insets == null ? 0 : impl.insets.getSystemWindowInsetTop();
    }

    public int getRight() {
        return impl.insets == null ? 0 : impl.insets.getSystemWindowInsetRight();
    }

    public int getBottom() {
        return impl.insets == null ? 0 : impl.insets.getSystemWindowInsetBottom();
    }

    public InsetsCompat replace(int left, int top, int right, int bottom) {
        return new InsetsCompat(impl.insets == null ? null : impl.insets.replaceSystemWindowInsets(left, top, right, bottom));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof InsetsCompat && java.util.Objects.equals(impl.insets, ((InsetsCompat) o).impl.insets);
    }

    @Override
    public int hashCode() {
        return impl.insets == null ? 0 : impl.insets.hashCode();
    }

    /** WindowInsetsCompat.Impl */
    public static class Impl {
        final WindowInsets insets;

        Impl(WindowInsets insets) {
            this.insets = insets;
        }

        public boolean isConsumed() {
            return insets == null || insets.isConsumed();
        }

        /**
         * Returns the platform's android.graphics.Insets, unlike androidx, whose Impl gives
         * androidx.core.graphics.Insets.
         */
        public Insets getGestureInsets() {
            return insets == null ? Insets.NONE : insets.getSystemGestureInsets();
        }
    }
}
