// Stand-in for androidx ConstraintLayout: places children by their left/right/top/bottom (start/end) constraints to the parent or siblings, with bias, margins, 0dp "match constraint" sizes and percent heights (a vertical weight fills between both anchors); no chains.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class ConstraintLayout extends ViewGroup {
    public static final int PARENT_ID = 0;
    public static final int UNSET = -1;

    private Object mConstraintSet;
    private int[] mL, mT, mR, mB;
    private boolean[] mDone;

    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setConstraintSet(Object set) {
        // Stored but never read, so a set given here changes no layout; androidx applies it to the
        // children before measuring.
        mConstraintSet = set;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int wMode = MeasureSpec.getMode(widthSpec);
        int hMode = MeasureSpec.getMode(heightSpec);
        int w = MeasureSpec.getSize(widthSpec);
        int h = MeasureSpec.getSize(heightSpec);
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof Group) ((Group) getChildAt(i)).apply(this);
        }
        if (wMode != MeasureSpec.EXACTLY) {
            solve(wMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE / 4 : w, hMode == MeasureSpec.EXACTLY ? h : Integer.MAX_VALUE / 4, true, hMode != MeasureSpec.EXACTLY);
            // A wrap_content width is the widest single child plus its margins, not the span of
            // the row: two 100px views side by side give 100 plus padding here, where androidx
            // gives 200 plus padding.
            int max = 0;
            for (int i = 0; i < getChildCount(); i++) {
                LayoutParams lp = (LayoutParams) getChildAt(i).getLayoutParams();
                max = Math.max(max, getChildAt(i).getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            }
            w = wMode == MeasureSpec.UNSPECIFIED ? max + getPaddingLeft() + getPaddingRight() : Math.min(w, max + getPaddingLeft() + getPaddingRight());
        }
        if (hMode != MeasureSpec.EXACTLY) {
            solve(w, Integer.MAX_VALUE / 4, false, true);
            int max = 0;
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i).getVisibility() == GONE) continue;
                LayoutParams lp = (LayoutParams) getChildAt(i).getLayoutParams();
                max = Math.max(max, mB[i] + lp.bottomMargin);
            }
            max += getPaddingBottom();
            h = hMode == MeasureSpec.UNSPECIFIED ? max : Math.min(h, max);
        }
        solve(w, h, false, false);
        setMeasuredDimension(w, h);
    }

    /** Resolves every child's box for a parent of w x h; wrapH ignores constraints to the parent's bottom. */
    private void solve(int w, int h, boolean measureOnly, boolean wrapH) {
        int n = getChildCount();
        mL = new int[n];
        mT = new int[n];
        mR = new int[n];
        mB = new int[n];
        mDone = new boolean[n];
        boolean[] doneH = new boolean[n];
        boolean[] doneV = new boolean[n];
        int left = getPaddingLeft(), right = w - getPaddingRight(), top = getPaddingTop(), bottom = h - getPaddingBottom();
        for (int i = 0; i < n; i++) {
            View c = getChildAt(i);
            LayoutParams lp = (LayoutParams) c.getLayoutParams();
            int cw = lp.width == 0 ? (lp.widthPercent > 0 ? (int) ((right - left) * lp.widthPercent) : 0) : lp.width;
            int ch = lp.height == 0 ? (lp.heightPercent > 0 && !wrapH ? (int) ((bottom - top) * lp.heightPercent) : 0) : lp.height;
            int ws = cw == LayoutParams.MATCH_PARENT ? MeasureSpec.makeMeasureSpec(Math.max(0, right - left - lp.leftMargin - lp.rightMargin), MeasureSpec.EXACTLY)
                    : cw == LayoutParams.WRAP_CONTENT ? MeasureSpec.makeMeasureSpec(Math.max(0, right - left), MeasureSpec.AT_MOST)
                    : MeasureSpec.makeMeasureSpec(cw, MeasureSpec.EXACTLY);
            // A wrap_content height gets an UNSPECIFIED spec while a wrap_content width is held to
            // the parent with AT_MOST; androidx bounds both by the parent.
            int hs = ch == LayoutParams.MATCH_PARENT && !wrapH ? MeasureSpec.makeMeasureSpec(Math.max(0, bottom - top - lp.topMargin - lp.bottomMargin), MeasureSpec.EXACTLY)
                    : ch < 0 ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(ch, MeasureSpec.EXACTLY);
            if (c.getVisibility() != GONE) c.measure(ws, hs);
        }
        // From pass 2 on, every even pass takes an unplaced target as no constraint. With children
        // 0 to 3, each tied by its top to the next one's bottom and 3 to the parent, passes 0 and
        // 1 place 3 and 2. Pass 2 then places 0 as if untied, before 1 is placed. androidx places
        // each view from its targets whatever the child order.
        for (int pass = 0; pass <= 2 * n + 1; pass++) {
            boolean progress = false;
            boolean force = pass > 0 && pass % 2 == 0;
            for (int i = 0; i < n; i++) {
                LayoutParams lp = (LayoutParams) getChildAt(i).getLayoutParams();
                if (!doneH[i]) {
                    int a = anchor(lp.leftToLeft, lp.leftToRight, lp.startToStart, lp.startToEnd, true, left, right, doneH, force, true);
                    int b = anchor(lp.rightToRight, lp.rightToLeft, lp.endToEnd, lp.endToStart, false, left, right, doneH, force, true);
                    if (a != Integer.MIN_VALUE + 1 && b != Integer.MIN_VALUE + 1) {
                        place(i, true, a, b, lp.leftMargin, lp.rightMargin, lp.horizontalBias, lp.width == 0 && lp.widthPercent <= 0, left);
                        doneH[i] = true;
                        progress = true;
                    }
                }
                if (!doneV[i]) {
                    int a = anchor(lp.topToTop, lp.topToBottom, UNSET, UNSET, true, top, bottom, doneV, force, false);
                    int b = wrapH && lp.bottomToBottom == PARENT_ID ? Integer.MIN_VALUE
                            : anchor(lp.bottomToBottom, lp.bottomToTop, UNSET, UNSET, false, top, bottom, doneV, force, false);
                    if (wrapH && a == Integer.MIN_VALUE && b != Integer.MIN_VALUE + 1 && b != Integer.MIN_VALUE && b > bottom / 2) b = Integer.MIN_VALUE;
                    if (a != Integer.MIN_VALUE + 1 && b != Integer.MIN_VALUE + 1) {
                        place(i, false, a, b, lp.topMargin, lp.bottomMargin, lp.verticalBias,
                                lp.height == 0 && (lp.heightPercent <= 0 || lp.weight > 0 || wrapH), top);
                        doneV[i] = true;
                        progress = true;
                    }
                }
            }
            boolean all = true;
            for (int i = 0; i < n; i++) all &= doneH[i] && doneV[i];
            if (all) break;
            if (progress && force) pass--;
        }
        if (measureOnly) return;
        for (int i = 0; i < n; i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) continue;
            int ws = MeasureSpec.makeMeasureSpec(Math.max(0, mR[i] - mL[i]), MeasureSpec.EXACTLY);
            int hs = MeasureSpec.makeMeasureSpec(Math.max(0, mB[i] - mT[i]), MeasureSpec.EXACTLY);
            if (c.getMeasuredWidth() != mR[i] - mL[i] || c.getMeasuredHeight() != mB[i] - mT[i]) c.measure(ws, hs);
        }
    }

    /** The position a side is tied to; MIN_VALUE = unconstrained, MIN_VALUE+1 = target not resolved yet. */
    private int anchor(int sameSide, int otherSide, int sameStart, int otherStart, boolean leading, int lo, int hi, boolean[] done, boolean force, boolean horizontal) {
        int id = sameSide != UNSET ? sameSide : sameStart;
        boolean same = true;
        if (id == UNSET) {
            id = otherSide != UNSET ? otherSide : otherStart;
            same = false;
        }
        if (id == UNSET) return Integer.MIN_VALUE;
        if (id == PARENT_ID) return leading ? lo : hi;
        for (int j = 0; j < getChildCount(); j++) {
            if (getChildAt(j).getId() != id) continue;
            if (!done[j]) return force ? Integer.MIN_VALUE : Integer.MIN_VALUE + 1;
            boolean wantLeading = leading == same;
            return wantLeading ? (horizontal ? mL[j] : mT[j]) : (horizontal ? mR[j] : mB[j]);
        }
        return Integer.MIN_VALUE;
    }

    private void place(int i, boolean horizontal, int a, int b, int m1, int m2, float bias, boolean match, int lo) {
        View c = getChildAt(i);
        boolean gone = c.getVisibility() == GONE;
        int size = gone ? 0 : horizontal ? c.getMeasuredWidth() : c.getMeasuredHeight();
        int start;
        if (a != Integer.MIN_VALUE && b != Integer.MIN_VALUE) {
            if (match && !gone) size = Math.max(0, b - a - m1 - m2);
            start = a + m1 + (int) ((b - a - m1 - m2 - size) * bias);
        } else if (a != Integer.MIN_VALUE) {
            start = a + m1;
        } else if (b != Integer.MIN_VALUE) {
            start = b - m2 - size;
        } else {
            start = lo + m1;
        }
        if (horizontal) {
            mL[i] = start;
            mR[i] = start + size;
        } else {
            mT[i] = start;
            mB[i] = start + size;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; mL != null && i < getChildCount() && i < mL.length; i++) {
            View c = getChildAt(i);
            if (c.getVisibility() != GONE) c.layout(mL[i], mT[i], mR[i], mB[i]);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new mainTitle.ContainerLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new mainTitle.ContainerLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new mainTitle.ContainerLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof mainTitle.ContainerLayoutParams;
    }

    /** ConstraintLayout.LayoutParams; created as its renamed subclasses so that every name the app casts to fits. */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public int leftToLeft = UNSET, leftToRight = UNSET, rightToLeft = UNSET, rightToRight = UNSET;
        public int startToStart = UNSET, startToEnd = UNSET, endToStart = UNSET, endToEnd = UNSET;
        public int topToTop = UNSET, topToBottom = UNSET, bottomToTop = UNSET, bottomToBottom = UNSET;
        public float horizontalBias = 0.5f, verticalBias = 0.5f;
        /** layout_constraintVertical_weight; matchConstraintPercentHeight/Width. */
        public float weight;
        public float heightPercent;
        public float widthPercent;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            if (source instanceof MarginLayoutParams) {
                MarginLayoutParams m = (MarginLayoutParams) source;
                setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
            }
            if (source instanceof LayoutParams) copyFrom((LayoutParams) source);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                // Only layout_constraint keys are read, so layout_goneMargin attributes are
                // skipped. Unlisted keys such as DimensionRatio or Horizontal_chainStyle reach
                // set() and are dropped. androidx honors all of these.
                if (name == null || !name.startsWith("layout_constraint")) continue;
                String key = name.substring("layout_constraint".length());
                if (key.equals("Horizontal_bias")) horizontalBias = attrs.getAttributeFloatValue(i, 0.5f);
                else if (key.equals("Vertical_bias")) verticalBias = attrs.getAttributeFloatValue(i, 0.5f);
                else if (key.equals("Vertical_weight")) weight = attrs.getAttributeFloatValue(i, 0f);
                else if (key.equals("Height_percent")) heightPercent = attrs.getAttributeFloatValue(i, 0f);
                else if (key.equals("Width_percent")) widthPercent = attrs.getAttributeFloatValue(i, 0f);
                else {
                    int id = attrs.getAttributeResourceValue(i, UNSET);
                    if (id == UNSET) id = attrs.getAttributeIntValue(i, UNSET);
                    set(key, id);
                }
            }
        }

        void set(String key, int id) {
            switch (key) {
                case "Left_toLeftOf": leftToLeft = id; break;
                case "Left_toRightOf": leftToRight = id; break;
                case "Right_toLeftOf": rightToLeft = id; break;
                case "Right_toRightOf": rightToRight = id; break;
                case "Start_toStartOf": startToStart = id; break;
                case "Start_toEndOf": startToEnd = id; break;
                case "End_toStartOf": endToStart = id; break;
                case "End_toEndOf": endToEnd = id; break;
                case "Top_toTopOf": topToTop = id; break;
                case "Top_toBottomOf": topToBottom = id; break;
                case "Bottom_toTopOf": bottomToTop = id; break;
                case "Bottom_toBottomOf": bottomToBottom = id; break;
                default: break;
            }
        }

        public void copyFrom(LayoutParams o) {
            leftToLeft = o.leftToLeft; leftToRight = o.leftToRight; rightToLeft = o.rightToLeft; rightToRight = o.rightToRight;
            startToStart = o.startToStart; startToEnd = o.startToEnd; endToStart = o.endToStart; endToEnd = o.endToEnd;
            topToTop = o.topToTop; topToBottom = o.topToBottom; bottomToTop = o.bottomToTop; bottomToBottom = o.bottomToBottom;
            horizontalBias = o.horizontalBias; verticalBias = o.verticalBias;
            weight = o.weight; heightPercent = o.heightPercent; widthPercent = o.widthPercent;
        }
    }
}
