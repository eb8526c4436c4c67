// Stand-in for obfuscated androidx.recyclerview.widget.G_2 = RecyclerView.SmoothScroller: holds the target position (a).
package androidx.recyclerview.widget;

public class G_2 {
    public int a = RecyclerView.NO_POSITION;

    public G_2() {
    }
}
