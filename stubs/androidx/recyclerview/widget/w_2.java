// Stand-in for obfuscated androidx.recyclerview.widget.w_2 = ItemTouchHelper's OnItemTouchListener (intercepts nothing here).
package androidx.recyclerview.widget;

import android.view.MotionEvent;

public class w_2 implements RecyclerView.OnItemTouchListener {
    public final ItemTouchHelper helper;

    public w_2(ItemTouchHelper helper) {
        this.helper = helper;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
