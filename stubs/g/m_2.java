// Stand-in for an obfuscated Lottie value resolver: gives the colour filter of the shape colour.
package g;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public final class m_2 {
    public final int color;
    public final int kind;
    public final Object owner;

    public m_2(int color, int kind, Object owner) {
        this.color = color;
        this.kind = kind;
        this.owner = owner;
    }

    public Object resolve(Object frameInfo) {
        return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }
}
