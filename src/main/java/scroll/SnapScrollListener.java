/*
 * When a RecyclerView stops scrolling, finds the child whose horizontal middle is nearest the
 * list's middle and passes its adapter position to the snap listener, but only when it differs
 * from the last one reported.
 */
package scroll;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import watermark.SnapPositionListener;

/** When a snapping list comes to rest, reports the position of the item nearest its centre. */
public final class SnapScrollListener extends RecyclerView.OnScrollListener {
    public final Object snapHelper;
    public final SnapPositionListener listener;
    /**
     * Starts at -1, so the first rest that finds an item is reported, and later rests on the same
     * item stay silent.
     */
    public int lastPosition = -1;

    public SnapScrollListener(Object snapHelper, SnapPositionListener listener) {
        this.snapHelper = snapHelper;
        this.listener = listener;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != 0) {
            return;
        }
        int center = recyclerView.getWidth() / 2;
        int best = -1;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            // Child edges are in the list's coordinates: with width 1000 the centre is 500, and a
            // child spanning 400 to 700 has middle 550, distance 50.
            int distance = Math.abs((child.getLeft() + child.getRight()) / 2 - center);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = recyclerView.getChildAdapterPosition(child);
            }
        }
        if (best >= 0 && best != lastPosition) {
            lastPosition = best;
            listener.onSnapPositionChange(best);
        }
    }
}
