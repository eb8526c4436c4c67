// Stand-in for obfuscated androidx.recyclerview.widget.r_2 = GapWorker.Task (immediate a, viewVelocity b, distanceToItem c, view d) as read by the app's comparator.
package androidx.recyclerview.widget;

public class r_2 {
    public boolean a;
    public int b;
    public int c;
    public RecyclerView d;
    public int e;

    public r_2() {
    }
}
