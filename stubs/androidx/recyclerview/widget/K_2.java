// Stand-in for obfuscated androidx.recyclerview.widget.K_2 = LinearSmoothScroller built by a layout manager (owner, context, kind).
package androidx.recyclerview.widget;

import android.content.Context;

public class K_2 extends G_2 {
    public final Object owner;
    public final int kind;

    public K_2(Object owner, Context context, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
