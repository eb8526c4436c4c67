/*
 * A plain View that implements Drawable.Callback with empty methods, so invalidate and scheduling
 * requests from a drawable it owns are ignored. TemplateElement.init makes one the owner of each
 * drawable.
 */
package app.template;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class PreviewView extends View implements Drawable.Callback {

    public PreviewView(Context ctx) {
        super(ctx);
    }

    @Override
    public final void invalidateDrawable(Drawable dr) {
    }

    @Override
    public final void scheduleDrawable(Drawable dr, Runnable what, long when) {
    }

    @Override
    public final void unscheduleDrawable(Drawable dr, Runnable what) {
    }
}
