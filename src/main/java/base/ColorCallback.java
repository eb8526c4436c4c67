package base;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

/** R8 lambda group used as a Lottie value callback: kind 5 gives the colour filter of the shape colour. */
public final class ColorCallback extends app.base.ExecutorHolder {
    public final int color;
    public final int kind;
    public final Object owner;

    public ColorCallback(int color, int kind, Object owner) {
        super((Object) new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        this.color = color;
        this.kind = kind;
        this.owner = owner;
    }
}
