/*
 * Holds one Drawable and, on every get(), returns a new Drawable built from its constant state, so
 * callers never receive the held instance.
 */
package app.drawable;

import support.Resource;

import android.graphics.drawable.Drawable;

public abstract class DrawableSupplier implements Resource {
    public final Drawable drawable;

    public DrawableSupplier(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override // support.Resource
    public final Object get() {
        return this.drawable.getConstantState().newDrawable();
    }
}
