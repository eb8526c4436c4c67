// Stand-in for androidx LinearLayoutManager: orientation for RecyclerView's stand-in layout, visible-position queries.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    int mOrientation = VERTICAL;
    boolean mReverseLayout;

    public LinearLayoutManager(Context context) {
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        mOrientation = orientation;
        mReverseLayout = reverseLayout;
    }

    public LinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    }

    public int getOrientation() {
        // The attributes are ignored, so orientation stays vertical; androidx reads orientation
        // and reverseLayout from them.
        return mOrientation;
    }

    public void setOrientation(int orientation) {
        mOrientation = orientation;
        if (mRecyclerView != null) mRecyclerView.requestLayout();
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    public void scrollToPositionWithOffset(int position, int offset) {
        if (mRecyclerView == null) return;
        View v = findViewByPosition(position);
        if (v == null) return;
        if (mRecyclerView.isHorizontal()) mRecyclerView.scrollBy(v.getLeft() - offset - mRecyclerView.getScrollX(), 0);
        else mRecyclerView.scrollBy(0, v.getTop() - offset - mRecyclerView.getScrollY());
    }

    boolean isVisible(View v, boolean complete) {
        RecyclerView rv = mRecyclerView;
        int start = rv.isHorizontal() ? rv.getScrollX() : rv.getScrollY();
        int end = start + (rv.isHorizontal() ? rv.getWidth() : rv.getHeight());
        int a = rv.isHorizontal() ? v.getLeft() : v.getTop();
        int b = rv.isHorizontal() ? v.getRight() : v.getBottom();
        return complete ? a >= start && b <= end : b > start && a < end;
    }

    int find(boolean first, boolean complete) {
        if (mRecyclerView == null) return RecyclerView.NO_POSITION;
        int n = mRecyclerView.mHolders.size();
        for (int k = 0; k < n; k++) {
            int i = first ? k : n - 1 - k;
            if (isVisible(mRecyclerView.mHolders.get(i).itemView, complete)) return i;
        }
        return RecyclerView.NO_POSITION;
    }

}
