// Stand-in for androidx GridLayoutManager: span count and span sizes for RecyclerView's stand-in layout.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    int mSpanCount;
    public SpanSizeLookup mSpanSizeLookup = new DefaultSpanSizeLookup();
    /** Obfuscated mSpanSizeLookup as some callers write it; used when set. */
    public SpanSizeLookup K;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        mSpanCount = spanCount;
    }

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        // Any count is stored, including counts below 1, which androidx rejects with an exception;
        // the stub RecyclerView's spanCount() treats such counts as 1.
        super(context, orientation, reverseLayout);
        mSpanCount = spanCount;
    }

    public int getSpanCount() {
        return mSpanCount;
    }

    public void setSpanSizeLookup(SpanSizeLookup lookup) {
        mSpanSizeLookup = lookup == null ? new DefaultSpanSizeLookup() : lookup;
        if (mRecyclerView != null) mRecyclerView.requestLayout();
    }

    public SpanSizeLookup getSpanSizeLookup() {
        return K != null ? K : mSpanSizeLookup;
    }

    public abstract static class SpanSizeLookup {
        /**
         * When K is set, it takes precedence over the lookup given to setSpanSizeLookup; androidx
         * returns only the lookup that setter stores.
         */
        public SpanSizeLookup() {
        }

        public abstract int getSpanSize(int position);
    }

    public static final class DefaultSpanSizeLookup extends SpanSizeLookup {
        @Override
        public int getSpanSize(int position) {
            return 1;
        }
    }
}
