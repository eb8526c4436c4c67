// Stand-in for layout.RelativePadding = renamed material ViewUtils.RelativePadding (start, top, end, bottom).
package layout;

import android.view.View;

public class RelativePadding {
    public int start;
    public int top;
    public int end;
    public int bottom;

    public RelativePadding(int start, int top, int end, int bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    /**
     * Material's copy constructor takes another RelativePadding, not a View.
     */
    public RelativePadding(View view) {
        this(view.getPaddingStart(), view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom());
    }
}
