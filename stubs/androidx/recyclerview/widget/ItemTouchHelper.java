// Stand-in for androidx ItemTouchHelper: the state the app's inlined attachToRecyclerView reads and writes (obfuscated fields); long-press drag to reorder runs in w_2/z_2.
package androidx.recyclerview.widget;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import java.util.ArrayList;

public class ItemTouchHelper extends RecyclerView.ItemDecoration {
    /** mCallback */
    public final Callback m;
    /** mRecyclerView */
    public RecyclerView r;
    /** mRecoverAnimations (x_2) */
    public final ArrayList p = new ArrayList();
    /** mOnItemTouchListener */
    public final w_2 A = new w_2(this);
    /** mSelected, mActivePointerId, mVelocityTracker */
    public RecyclerView.ViewHolder w;
    public int x = -1;
    public VelocityTracker t;
    /** mItemTouchHelperGestureCallback, mGestureDetector */
    public z_2 z;
    public Object y;
    /** mSwipeEscapeVelocity, mMaxSwipeVelocity, mSlop */
    public float f;
    public float g;
    public int q;

    public ItemTouchHelper(Callback callback) {
        m = callback;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (r == recyclerView) return;
        if (r != null) {
            r.removeItemDecoration(this);
            r.B.remove(A);
        }
        r = recyclerView;
        if (recyclerView != null) {
            recyclerView.addItemDecoration(this);
            recyclerView.B.add(A);
            z = new z_2(this);
            y = new androidx.core.view.GestureDetectorCompat(recyclerView.getContext(), z);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    }

    /** ItemTouchHelper.Callback: the app's callback extends this. */
    public abstract static class Callback {
        public Callback() {
        }

        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            return 0;
        }

        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            return false;
        }

        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            viewHolder.itemView.setTranslationX(0);
            viewHolder.itemView.setTranslationY(0);
        }

        /** Obfuscated clearView as the app calls it (with the holder only). */
        public void a(RecyclerView.ViewHolder viewHolder) {
            clearView(null, viewHolder);
        }

        public static int makeMovementFlags(int dragFlags, int swipeFlags) {
            return swipeFlags << 8 | dragFlags << 16;
        }
    }
}
