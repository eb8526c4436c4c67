// Stand-in for androidx RecyclerView: lays out and binds its adapter's items (linear or grid), scrolls, decorates.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;
    public static final long NO_ID = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    Adapter mAdapter;
    LayoutManager mLayout;
    final ArrayList<ViewHolder> mHolders = new ArrayList<>();
    final SparseArray<ArrayList<ViewHolder>> mPool = new SparseArray<>();
    final ArrayList<ItemDecoration> mDecorations = new ArrayList<>();
    final ArrayList<OnScrollListener> mScrollListeners = new ArrayList<>();
    /** mOnIteB (obfuscated B), the intercepting one (C), child attach listeners (N_3). */
    public final ArrayList<OnItemTouchListener> B = new ArrayList<>();
    public OnItemTouchListener C;
    public ArrayList N_3;
    final State mState = new State();
    ItemAnimator mItemAnimator = new ItemAnimator();
    int mContentWidth;
    int mContentHeight;
    int mScrollState;
    private float mLastX;
    private float mLastY;
    private float mDownX;
    private float mDownY;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
    }

    // ---- configuration -------------------------------------------------------------------

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) mAdapter.mRecyclerViews.remove(this);
        recycleAll();
        mPool.clear();
        mAdapter = adapter;
        if (adapter != null) adapter.mRecyclerViews.add(this);
        dataChanged();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        mLayout = layout;
        if (layout != null) layout.mRecyclerView = this;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setItemViewCacheSize(int size) {
    }

    public void setItemAnimator(ItemAnimator animator) {
        mItemAnimator = animator;
    }

    public void addItemDecoration(ItemDecoration decor) {
        // The animator is stored but never run: changes appear at once, where androidx animates
        // added, removed, moved and changed items by default.
        mDecorations.add(decor);
        requestLayout();
    }

    public void removeItemDecoration(ItemDecoration decor) {
        mDecorations.remove(decor);
        requestLayout();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        mScrollListeners.add(listener);
    }

    public void removeOnScrollListener(OnScrollListener listener) {
        mScrollListeners.remove(listener);
    }

    // ---- holders -------------------------------------------------------------------------

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        return position >= 0 && position < mHolders.size() ? mHolders.get(position) : null;
    }

    public ViewHolder getChildViewHolder(View child) {
        // Any position from 0 to item count minus 1 has a holder here, because all items are
        // bound; androidx returns null for an item that is not laid out.
        for (ViewHolder h : mHolders) if (h.itemView == child) return h;
        return null;
    }

    public int getChildAdapterPosition(View child) {
        ViewHolder h = getChildViewHolder(child);
        return h == null ? NO_POSITION : h.mPosition;
    }

    public View findChildViewUnder(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View c = getChildAt(i);
            if (x >= c.getLeft() - getScrollX() && x < c.getRight() - getScrollX()
                    && y >= c.getTop() - getScrollY() && y < c.getBottom() - getScrollY()) return c;
        }
        return null;
    }

    void recycleAll() {
        for (ViewHolder h : mHolders) recycle(h);
        mHolders.clear();
        removeAllViews();
    }

    void recycle(ViewHolder h) {
        if (mAdapter != null) mAdapter.onViewRecycled(h);
        ArrayList<ViewHolder> list = mPool.get(h.mItemViewType);
        if (list == null) mPool.put(h.mItemViewType, list = new ArrayList<>());
        list.add(h);
        h.mPosition = NO_POSITION;
    }

    /** Re-creates the item list from the adapter: every item gets a bound holder. */
    void dataChanged() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this::dataChanged);
            return;
        }
        recycleAll();
        if (mAdapter != null) {
            int n = mAdapter.getItemCount();
            for (int i = 0; i < n; i++) {
                int type = mAdapter.getItemViewType(i);
                ArrayList<ViewHolder> list = mPool.get(type);
                ViewHolder h = list != null && !list.isEmpty() ? list.remove(list.size() - 1) : null;
                // Every item is created, bound and added as a child in one pass, and they all stay
                // attached; androidx binds only the items in view and recycles others as they
                // scroll out.
                if (h == null) {
                    h = mAdapter.onCreateViewHolder(this, type);
                    h.mItemViewType = type;
                }
                h.mPosition = i;
                h.mOwner = this;
                mHolders.add(h);
                mAdapter.onBindViewHolder(h, i);
                LayoutParams lp = h.itemView.getLayoutParams() instanceof LayoutParams
                        ? (LayoutParams) h.itemView.getLayoutParams() : null;
                if (lp == null) {
                    ViewGroup.LayoutParams p = h.itemView.getLayoutParams();
                    lp = p == null ? (LayoutParams) generateDefaultLayoutParams() : new LayoutParams(p);
                }
                lp.mViewHolder = h;
                if (h.itemView.getParent() instanceof ViewGroup) ((ViewGroup) h.itemView.getParent()).removeView(h.itemView);
                addViewInLayout(h.itemView, -1, lp, true);
            }
        }
        mState.mItemCount = mHolders.size();
        requestLayout();
        invalidate();
    }

    void itemChanged(int position) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> itemChanged(position));
            return;
        }
        if (mAdapter != null && position >= 0 && position < mHolders.size()
                && mAdapter.getItemViewType(position) == mHolders.get(position).mItemViewType) {
            mAdapter.onBindViewHolder(mHolders.get(position), position);
            requestLayout();
        } else {
            dataChanged();
        }
    }

    // ---- layout --------------------------------------------------------------------------

    boolean isHorizontal() {
        return mLayout instanceof LinearLayoutManager && !(mLayout instanceof GridLayoutManager)
                && ((LinearLayoutManager) mLayout).getOrientation() == HORIZONTAL;
    }

    /**
     * A GridLayoutManager always counts as vertical here, whatever orientation it was built with,
     * whereas androidx grids can scroll horizontally.
     */
    int spanCount() {
        return mLayout instanceof GridLayoutManager ? Math.max(1, ((GridLayoutManager) mLayout).getSpanCount()) : 1;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        int availW = MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED ? 0 : Math.max(0, MeasureSpec.getSize(widthSpec) - padH);
        int availH = MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED ? 0 : Math.max(0, MeasureSpec.getSize(heightSpec) - padV);
        int n = mHolders.size();
        Rect out = new Rect();
        int[] spans = spanSizes(n);
        int span = spanCount();
        boolean horizontal = isHorizontal();
        int w = 0;
        int h = 0;
        int rowH = 0;
        int col = 0;
        for (int i = 0; i < n; i++) {
            View c = mHolders.get(i).itemView;
            LayoutParams lp = (LayoutParams) c.getLayoutParams();
            out.setEmpty();
            for (ItemDecoration d : mDecorations) {
                Rect r = new Rect();
                d.getItemOffsets(r, c, this, mState);
                out.left += r.left;
                out.top += r.top;
                out.right += r.right;
                out.bottom += r.bottom;
            }
            lp.mDecorInsets.set(out);
            padH = getPaddingLeft() + getPaddingRight();
            int extraW = out.left + out.right + lp.leftMargin + lp.rightMargin;
            int extraH = out.top + out.bottom + lp.topMargin + lp.bottomMargin;
            if (c.getVisibility() == GONE) continue;
            if (horizontal) {
                int cw = lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                        : lp.width == LayoutParams.MATCH_PARENT && availW > 0 ? MeasureSpec.makeMeasureSpec(Math.max(0, availW - extraW), MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                int ch = getChildMeasureSpec(availH > 0 ? MeasureSpec.makeMeasureSpec(availH, MeasureSpec.getMode(heightSpec))
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), extraH, lp.height);
                c.measure(cw, ch);
                w += c.getMeasuredWidth() + extraW;
                h = Math.max(h, c.getMeasuredHeight() + extraH);
            } else {
                int s = Math.min(spans[i], span);
                if (col + s > span) {
                    h += rowH;
                    rowH = 0;
                    col = 0;
                }
                int colW = availW > 0 ? availW * s / span : 0;
                int cw = colW > 0 ? getChildMeasureSpec(MeasureSpec.makeMeasureSpec(colW, MeasureSpec.EXACTLY), extraW, lp.width)
                        : (lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int ch = lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                c.measure(cw, ch);
                w = Math.max(w, (c.getMeasuredWidth() + extraW) * span / s);
                rowH = Math.max(rowH, c.getMeasuredHeight() + extraH);
                col += s;
            }
        }
        h += rowH;
        mContentWidth = horizontal ? w : Math.max(w, availW);
        mContentHeight = h;
        padH = getPaddingLeft() + getPaddingRight();
        padV = getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(mContentWidth + padH, widthSpec), resolveSize(mContentHeight + padV, heightSpec));
        if (availH == 0 && MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED) availH = mContentHeight;
    }

    int[] spanSizes(int n) {
        int[] s = new int[n];
        GridLayoutManager.SpanSizeLookup lookup = mLayout instanceof GridLayoutManager ? ((GridLayoutManager) mLayout).getSpanSizeLookup() : null;
        for (int i = 0; i < n; i++) s[i] = lookup == null ? 1 : Math.max(1, lookup.getSpanSize(i));
        return s;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int n = mHolders.size();
        int[] spans = spanSizes(n);
        int span = spanCount();
        boolean horizontal = isHorizontal();
        int availW = Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight());
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int col = 0;
        int rowH = 0;
        for (int i = 0; i < n; i++) {
            View c = mHolders.get(i).itemView;
            if (c.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) c.getLayoutParams();
            Rect d = lp.mDecorInsets;
            int cw = c.getMeasuredWidth();
            int chh = c.getMeasuredHeight();
            if (horizontal) {
                int left = x + d.left + lp.leftMargin;
                int top = getPaddingTop() + d.top + lp.topMargin;
                c.layout(left, top, left + cw, top + chh);
                x = left + cw + lp.rightMargin + d.right;
            } else {
                int s = Math.min(spans[i], span);
                if (col + s > span) {
                    y += rowH;
                    rowH = 0;
                    col = 0;
                }
                int left = getPaddingLeft() + availW * col / span + d.left + lp.leftMargin;
                int top = y + d.top + lp.topMargin;
                c.layout(left, top, left + cw, top + chh);
                rowH = Math.max(rowH, chh + d.top + d.bottom + lp.topMargin + lp.bottomMargin);
                col += s;
            }
        }
        clampScroll();
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        for (ItemDecoration d : mDecorations) d.onDraw(c, this, mState);
    }

    @Override
    public void draw(Canvas c) {
        super.draw(c);
        for (ItemDecoration d : mDecorations) d.onDrawOver(c, this, mState);
    }

    // ---- scrolling -----------------------------------------------------------------------

    int maxScrollX() {
        return Math.max(0, mContentWidth + getPaddingLeft() + getPaddingRight() - getWidth());
    }

    int maxScrollY() {
        return Math.max(0, mContentHeight + getPaddingTop() + getPaddingBottom() - getHeight());
    }

    void clampScroll() {
        int sx = Math.max(0, Math.min(getScrollX(), maxScrollX()));
        int sy = Math.max(0, Math.min(getScrollY(), maxScrollY()));
        if (sx != getScrollX() || sy != getScrollY()) super.scrollTo(sx, sy);
    }

    @Override
    public void scrollBy(int dx, int dy) {
        int ox = getScrollX();
        int oy = getScrollY();
        int nx = isHorizontal() ? Math.max(0, Math.min(ox + dx, maxScrollX())) : 0;
        int ny = isHorizontal() ? 0 : Math.max(0, Math.min(oy + dy, maxScrollY()));
        if (nx == ox && ny == oy) return;
        super.scrollTo(nx, ny);
        // The stub moves the view's own scroll offset, so getScrollX()/getScrollY() change;
        // androidx keeps those at 0 and moves its children instead.
        for (OnScrollListener l : new ArrayList<>(mScrollListeners)) l.onScrolled(this, nx - ox, ny - oy);
    }

    public void scrollToPosition(int position) {
        if (position < 0 || position >= mHolders.size()) return;
        View c = mHolders.get(position).itemView;
        if (isHorizontal()) scrollBy(c.getLeft() - getPaddingLeft() - getScrollX(), 0);
        else scrollBy(0, c.getTop() - getPaddingTop() - getScrollY());
    }

    public void smoothScrollToPosition(int position) {
        scrollToPosition(position);
    }

    void setScrollState(int state) {
        // Jumps straight to the position with no animation, unlike androidx, which animates the
        // scroll.
        if (state == mScrollState) return;
        mScrollState = state;
        for (OnScrollListener l : new ArrayList<>(mScrollListeners)) l.onScrollStateChanged(this, state);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        if (isHorizontal()) return false;
        return direction < 0 ? getScrollY() > 0 : getScrollY() < maxScrollY();
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (!isHorizontal()) return false;
        return direction < 0 ? getScrollX() > 0 : getScrollX() < maxScrollX();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        for (OnItemTouchListener l : B) {
            if (l.onInterceptTouchEvent(this, e)) {
                C = l;
                return true;
            }
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = e.getX();
                mDownY = mLastY = e.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                float d = isHorizontal() ? Math.abs(e.getX() - mDownX) : Math.abs(e.getY() - mDownY);
                if (d > slop) {
                    setScrollState(SCROLL_STATE_DRAGGING);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (C == null) {
            for (OnItemTouchListener l : new ArrayList<>(B)) {
                if (l.onInterceptTouchEvent(this, e)) {
                    C = l;
                    break;
                }
            }
        }
        if (C != null) {
            C.onTouchEvent(this, e);
            if (e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_CANCEL) C = null;
            return true;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = e.getX();
                mLastY = e.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                setScrollState(SCROLL_STATE_DRAGGING);
                scrollBy((int) (mLastX - e.getX()), (int) (mLastY - e.getY()));
                mLastX = e.getX();
                mLastY = e.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setScrollState(SCROLL_STATE_IDLE);
                return true;
            default:
                return true;
        }
    }

    // ---- layout params -------------------------------------------------------------------

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return isHorizontal() ? new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
                : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Children get MATCH_PARENT across the scroll axis and WRAP_CONTENT along it; androidx takes
     * its defaults from the layout manager, and LinearLayoutManager uses WRAP_CONTENT for both.
     */
    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        ViewHolder mViewHolder;
        final Rect mDecorInsets = new Rect();

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            if (source instanceof MarginLayoutParams) {
                MarginLayoutParams m = (MarginLayoutParams) source;
                setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
            }
        }

        public int getViewAdapterPosition() {
            return mViewHolder == null ? NO_POSITION : mViewHolder.mPosition;
        }

        public int getViewLayoutPosition() {
            return getViewAdapterPosition();
        }
    }

    // ---- nested types --------------------------------------------------------------------

    public abstract static class Adapter<VH extends ViewHolder> {
        final ArrayList<RecyclerView> mRecyclerViews = new ArrayList<>();

        public Adapter() {
        }

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return NO_ID;
        }

        public void onViewRecycled(VH holder) {
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView rv : new ArrayList<>(mRecyclerViews)) rv.dataChanged();
        }

        public final void notifyItemChanged(int position) {
            for (RecyclerView rv : new ArrayList<>(mRecyclerViews)) rv.itemChanged(position);
        }

        public final void notifyItemChanged(int position, Object payload) {
            notifyItemChanged(position);
        }

        public final void notifyItemMoved(int fromPosition, int toPosition) {
            // The payload is dropped and the item goes through a full rebind, unlike androidx,
            // which passes payloads on to onBindViewHolder.
            notifyDataSetChanged();
        }

    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;
        int mItemViewType;
        RecyclerView mOwner;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return mPosition;
        }

        public final int getItemViewType() {
            return mItemViewType;
        }

        public final long getItemId() {
            return mOwner != null && mOwner.mAdapter != null && mPosition >= 0 ? mOwner.mAdapter.getItemId(mPosition) : NO_ID;
        }

    }

    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;

        public int getChildCount() {
            return mRecyclerView == null ? 0 : mRecyclerView.getChildCount();
        }

        public View getChildAt(int index) {
            return mRecyclerView == null ? null : mRecyclerView.getChildAt(index);
        }

        public int getItemCount() {
            return mRecyclerView == null || mRecyclerView.mAdapter == null ? 0 : mRecyclerView.mAdapter.getItemCount();
        }

        public View findViewByPosition(int position) {
            ViewHolder h = mRecyclerView == null ? null : mRecyclerView.findViewHolderForAdapterPosition(position);
            return h == null ? null : h.itemView;
        }

        public int getPosition(View view) {
            return mRecyclerView == null ? NO_POSITION : mRecyclerView.getChildAdapterPosition(view);
        }

        public void scrollToPosition(int position) {
            if (mRecyclerView != null) mRecyclerView.scrollToPosition(position);
        }

        public void smoothScrollToPosition(RecyclerView recyclerView, State state, int position) {
            recyclerView.scrollToPosition(position);
        }

        public boolean canScrollHorizontally() {
            // Jumps straight to the position, unlike the androidx base LayoutManager, which only
            // logs that subclasses must override this and does not scroll.
            return false;
        }

        public boolean canScrollVertically() {
            return false;
        }

        /** Obfuscated findOneVisibleChild(from, to, completelyVisible, acceptPartiallyVisible). */
        public View M0(int fromIndex, int toIndex, boolean completelyVisible, boolean acceptPartiallyVisible) {
            if (mRecyclerView == null) return null;
            RecyclerView rv = mRecyclerView;
            int step = toIndex > fromIndex ? 1 : -1;
            View partial = null;
            for (int i = fromIndex; i != toIndex; i += step) {
                View c = getChildAt(i);
                // The scan returns the first fully visible child, even when a partly visible child
                // comes earlier; with completelyVisible false, androidx returns the first child
                // that is at least partly visible.
                if (c == null) continue;
                boolean h = rv.isHorizontal();
                int start = h ? rv.getScrollX() : rv.getScrollY();
                int end = start + (h ? rv.getWidth() : rv.getHeight());
                int a = h ? c.getLeft() : c.getTop();
                int b = h ? c.getRight() : c.getBottom();
                if (a >= start && b <= end) return c;
                if (b > start && a < end && partial == null) partial = c;
            }
            return completelyVisible && !acceptPartiallyVisible ? null : partial;
        }

        /** Obfuscated onSaveInstanceState: the scroll offset in a Bundle. */
        public android.os.Parcelable e0() {
            android.os.Bundle b = new android.os.Bundle();
            if (mRecyclerView != null) {
                b.putInt("scrollX", mRecyclerView.getScrollX());
                b.putInt("scrollY", mRecyclerView.getScrollY());
            }
            return b;
        }

        /** Obfuscated smoothScrollToPosition(RecyclerView, position). */
        public void x0(RecyclerView recyclerView, int position) {
            recyclerView.scrollToPosition(position);
        }

        /** Obfuscated startSmoothScroll: goes to the scroller's target position. */
        public void y0(G_2 smoothScroller) {
            if (mRecyclerView != null && smoothScroller.a >= 0) mRecyclerView.scrollToPosition(smoothScroller.a);
        }
    }

    /**
     * Jumps straight to the scroller's target with no animation, unlike androidx, which animates
     * toward it.
     */
    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }

        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        public void onDrawOver(Canvas c, RecyclerView parent, State state) {
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

        void onTouchEvent(RecyclerView rv, MotionEvent e);

        void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
    }

    public static class State {
        int mItemCount;

        public int getItemCount() {
            return mItemCount;
        }
    }

    public static class ItemAnimator {
    }
}
