/*
 * Holds a key path and a colour, plus a ColorFill made from that colour, and attaches itself as
 * the fill of a CallbackDrawable. Its drag-helper overrides capture nothing and leave positions
 * unchanged, and both provider lookups return null.
 */
package elements;

import android.view.View;

import app.anim.Composition;
import app.editor.CallbackDrawable;
import app.inject.Provider;
import app.ui2.ViewDragCallback;

import fill.ColorFill;

/** A colour property of a design element: the colour given to the layers of one key path. */
public class ColorElement extends ViewDragCallback {
    public Object keyPath;
    public int color;
    public ColorFill fill;

    public ColorElement(Object keyPath, int color) {
        this.keyPath = keyPath;
        this.color = color;
        // The fill keeps the colour given here; assigning color later does not change it.
        this.fill = new ColorFill(color);
    }

    @Override
    public void attachTo(CallbackDrawable drawable, Composition composition) {
        // Only the drawable is touched; the element itself becomes its fill.
        drawable.fill = this;
    }

    @Override
    public boolean tryCaptureView(View view, int pointerId) {
        // Returning false means a drag helper never captures a view for this element, so the clamp
        // and release methods below have no effect.
        return false;
    }

    @Override
    public int clampViewPositionHorizontal(View view, int left) {
        return left;
    }

    @Override
    public int clampViewPositionVertical(View view, int top) {
        return top;
    }

    @Override
    public Provider getProvider(Class cls) {
        return null;
    }

    @Override
    public Provider getSupplier() {
        return null;
    }

    @Override
    public void onViewReleased(View view, float xVelocity, float yVelocity) {
    }
}
