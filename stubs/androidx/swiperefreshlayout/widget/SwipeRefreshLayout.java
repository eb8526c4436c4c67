// Stand-in for androidx SwipeRefreshLayout: a FrameLayout that keeps the refreshing flag and calls its listener on a pull-down.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {
    private OnRefreshListener mListener;
    private boolean mRefreshing;
    private float mDownY;

    public SwipeRefreshLayout(Context context) {
        super(context);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    /**
     * This only stores the flag, while the real widget also shows or hides its spinner.
     */
    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) mDownY = ev.getY();
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && !canChildScrollUp() && ev.getY() - mDownY > getHeight() / 4f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // This fires on a move as well, while the real widget waits for release.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            if (!mRefreshing && ev.getY() - mDownY > getHeight() / 4f) {
                mRefreshing = true;
                if (mListener != null) mListener.onRefresh();
            }
        }
        return true;
    }

    boolean canChildScrollUp() {
        return getChildCount() > 0 && getChildAt(0).canScrollVertically(-1);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
