// Stand-in for obfuscated androidx.recyclerview.widget.H_2 = a SnapHelper: after a scroll settles, the item nearest the list's centre is centred.
package androidx.recyclerview.widget;

import android.view.View;

public class H_2 extends RecyclerView.OnScrollListener {
    public final int kind;
    public RecyclerView recyclerView;

    public H_2(int kind) {
        this.kind = kind;
    }

    /** Obfuscated attachToRecyclerView. */
    public void a(RecyclerView rv) {
        if (recyclerView == rv) return;
        if (recyclerView != null) recyclerView.removeOnScrollListener(this);
        recyclerView = rv;
        if (rv != null) rv.addOnScrollListener(this);
    }

    /** The child closest to the centre of the list (findSnapView). */
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (recyclerView == null) return null;
        boolean h = recyclerView.isHorizontal();
        int center = (h ? recyclerView.getScrollX() + recyclerView.getWidth() / 2 : recyclerView.getScrollY() + recyclerView.getHeight() / 2);
        View best = null;
        // The layoutManager argument is ignored; the child is chosen from the attached
        // RecyclerView's own scroll offset and child bounds.
        int bestD = Integer.MAX_VALUE;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View c = recyclerView.getChildAt(i);
            int d = Math.abs((h ? (c.getLeft() + c.getRight()) / 2 : (c.getTop() + c.getBottom()) / 2) - center);
            if (d < bestD) {
                bestD = d;
                best = c;
            }
        }
        return best;
    }

    @Override
    public void onScrollStateChanged(RecyclerView rv, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return;
        View snap = findSnapView(rv.getLayoutManager());
        if (snap == null) return;
        boolean h = rv.isHorizontal();
        int center = h ? rv.getScrollX() + rv.getWidth() / 2 : rv.getScrollY() + rv.getHeight() / 2;
        int d = (h ? (snap.getLeft() + snap.getRight()) / 2 : (snap.getTop() + snap.getBottom()) / 2) - center;
        if (h) rv.scrollBy(d, 0);
        else rv.scrollBy(0, d);
    }
}
