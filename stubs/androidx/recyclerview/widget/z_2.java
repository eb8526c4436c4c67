// Stand-in for obfuscated androidx.recyclerview.widget.z_2 = ItemTouchHelper's gesture listener: a long press on a draggable row selects it for dragging (while flag a is set).
package androidx.recyclerview.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class z_2 extends GestureDetector.SimpleOnGestureListener {
    public final ItemTouchHelper helper;
    public boolean a = true;

    public z_2(ItemTouchHelper helper) {
        this.helper = helper;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        RecyclerView rv = helper.r;
        if (!a || rv == null) return;
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        RecyclerView.ViewHolder holder = child == null ? null : rv.getChildViewHolder(child);
        if (holder == null) return;
        int dragFlags = (helper.m.getMovementFlags(rv, holder) >> 16) & 0xFF;
        if (dragFlags != 0) helper.w = holder;
    }
}
