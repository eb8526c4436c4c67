// Stand-in for obfuscated androidx.recyclerview.widget.z_2 = ItemTouchHelper's gesture listener (flag a: should react to long press).
package androidx.recyclerview.widget;

import android.view.GestureDetector;

public class z_2 extends GestureDetector.SimpleOnGestureListener {
    public final ItemTouchHelper helper;
    public boolean a = true;

    public z_2(ItemTouchHelper helper) {
        this.helper = helper;
    }
}
