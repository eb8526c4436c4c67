// Stand-in for obfuscated androidx.recyclerview.widget.x_2 = ItemTouchHelper.RecoverAnimation (its view holder e).
package androidx.recyclerview.widget;

public class x_2 {
    public final RecyclerView.ViewHolder e;

    public x_2(RecyclerView.ViewHolder holder) {
        e = holder;
    }
}
