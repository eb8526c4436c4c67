// Stand-in for obfuscated androidx.recyclerview.widget.X_2 = RecyclerView.LayoutManager's static getPosition(View).
package androidx.recyclerview.widget;

import android.view.View;

public class X_2 {
    /** The layout position of an item view of a RecyclerView. */
    public static int I(View view) {
        return view.getLayoutParams() instanceof RecyclerView.LayoutParams
                ? ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition() : RecyclerView.NO_POSITION;
    }
}
