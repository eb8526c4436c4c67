// Stand-in for obfuscated androidx.recyclerview.widget.w_2 = ItemTouchHelper's OnItemTouchListener: after a long press picks a row (z_2), moving the finger drags it and swaps it with the row it passes (Callback.onMove); lifting drops it.
package androidx.recyclerview.widget;

import android.view.MotionEvent;
import android.view.View;

public class w_2 implements RecyclerView.OnItemTouchListener {
    public final ItemTouchHelper helper;
    private float mLastY;

    public w_2(ItemTouchHelper helper) {
        this.helper = helper;
    }

    private void feedGestures(MotionEvent e) {
        if (helper.y instanceof androidx.core.view.GestureDetectorCompat) {
            ((androidx.core.view.GestureDetectorCompat) helper.y).onTouchEvent(e);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        feedGestures(e);
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) mLastY = e.getY();
        return helper.w != null;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        feedGestures(e);
        RecyclerView.ViewHolder selected = helper.w;
        if (selected == null) return;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                View v = selected.itemView;
                v.setTranslationY(v.getTranslationY() + e.getY() - mLastY);
                mLastY = e.getY();
                float center = (v.getTop() + v.getBottom()) / 2f + v.getTranslationY();
                int pos = selected.getAdapterPosition();
                int targetPos = -1;
                RecyclerView.ViewHolder next = rv.findViewHolderForAdapterPosition(pos + 1);
                RecyclerView.ViewHolder prev = rv.findViewHolderForAdapterPosition(pos - 1);
                if (next != null && center > (next.itemView.getTop() + next.itemView.getBottom()) / 2f) targetPos = pos + 1;
                else if (prev != null && center < (prev.itemView.getTop() + prev.itemView.getBottom()) / 2f) targetPos = pos - 1;
                // ItemTouchHelper follows an onMove that returns true with Callback.onMoved, but
                // this stub calls only onMove.
                if (targetPos >= 0 && helper.m.onMove(rv, selected, rv.findViewHolderForAdapterPosition(targetPos))) {
                    v.setTranslationY(0);
                    helper.w = rv.findViewHolderForAdapterPosition(targetPos);
                }
                return;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The row drops at once here, while ItemTouchHelper animates it back before
                // calling clearView.
                helper.m.clearView(rv, selected);
                helper.w = null;
                return;
            default:
                return;
        }
    }

    /**
     * Empty here, while ItemTouchHelper drops its current selection when intercepting is
     * disallowed.
     */
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
