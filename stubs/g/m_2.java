// Stand-in for an obfuscated Lottie value resolver: gives the colour filter of the shape colour.
package g;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public final class m_2 implements app.fragment.Resolver {
    public final int color;
    public final int kind;
    public final Object owner;

    public m_2(int color, int kind, Object owner) {
        this.color = color;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object resolve(app.fragment.FragmentDispatcher frameInfo) {
        return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }
}
