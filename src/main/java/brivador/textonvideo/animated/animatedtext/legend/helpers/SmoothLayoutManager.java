/*
 * Linear layout manager whose x0 override builds a K_2 for the requested position and hands it to
 * y0, while scrollToPositionWithOffset only delegates. scrollSpeed is static, so one value is
 * shared by every instance.
 */
package brivador.textonvideo.animated.animatedtext.legend.helpers;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.G_2;
import androidx.recyclerview.widget.K_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothLayoutManager extends LinearLayoutManager {

    public static float scrollSpeed = 25;

    public SmoothLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public SmoothLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public final void scrollToPositionWithOffset(int position, int offset) {
        super.scrollToPositionWithOffset(position, offset);
    }

    @Override
    public final void x0(RecyclerView recyclerView, int position) {
        // This manager, the view's context and 2 are passed into K_2; the target position is
        // written into its field a before y0 receives it.
        G_2 smoothScroller = new K_2(this, recyclerView.getContext(),2);
        smoothScroller.a = position;
        y0(smoothScroller);
    }
}
