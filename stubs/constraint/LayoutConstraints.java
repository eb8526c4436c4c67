// Stand-in for constraint.LayoutConstraints = renamed androidx ConstraintSet: copies a ConstraintLayout's constraints, edits them, applies them back.
package constraint;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.HashMap;

public class LayoutConstraints {
    public static final int PARENT_ID = 0;
    public static final int LEFT = 1;
    public static final int RIGHT = 2;
    public static final int TOP = 3;
    public static final int BOTTOM = 4;
    public static final int START = 6;
    public static final int END = 7;

    private final HashMap<Integer, ConstraintLayout.LayoutParams> mConstraints = new HashMap<>();

    public LayoutConstraints() {
    }

    /**
     * Skips children that have no id, where ConstraintSet.clone throws for them, and keeps a copy
     * of each child's layout params rather than ConstraintSet's own constraint records.
     */
    public void clone(ConstraintLayout layout) {
        mConstraints.clear();
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child.getId() == View.NO_ID) continue;
            mConstraints.put(child.getId(), new ContainerLayoutParams(child.getLayoutParams()));
        }
    }

    public void cloneFrom(ConstraintLayout layout) {
        clone(layout);
    }

    private ConstraintLayout.LayoutParams get(int id) {
        ConstraintLayout.LayoutParams lp = mConstraints.get(id);
        if (lp == null) mConstraints.put(id, lp = new ContainerLayoutParams(0, 0));
        return lp;
    }

    public void clear(int viewId, int anchor) {
        ConstraintLayout.LayoutParams lp = get(viewId);
        switch (anchor) {
            case LEFT: lp.leftToLeft = lp.leftToRight = ConstraintLayout.UNSET; break;
            case RIGHT: lp.rightToLeft = lp.rightToRight = ConstraintLayout.UNSET; break;
            case TOP: lp.topToTop = lp.topToBottom = ConstraintLayout.UNSET; break;
            case BOTTOM: lp.bottomToTop = lp.bottomToBottom = ConstraintLayout.UNSET; break;
            case START: lp.startToStart = lp.startToEnd = ConstraintLayout.UNSET; break;
            case END: lp.endToStart = lp.endToEnd = ConstraintLayout.UNSET; break;
            default: break;
        }
    }

    public void connect(int startId, int startSide, int endId, int endSide) {
        clear(startId, startSide);
        ConstraintLayout.LayoutParams lp = get(startId);
        // Any pair of sides that does not match falls to the opposite-side field. For example, TOP
        // to LEFT gives same false and so sets topToBottom, where ConstraintSet.connect throws
        // IllegalArgumentException for an unsupported pair.
        boolean same = startSide == endSide || (startSide == START && endSide == LEFT) || (startSide == END && endSide == RIGHT);
        switch (startSide) {
            case LEFT: if (same) lp.leftToLeft = endId; else lp.leftToRight = endId; break;
            case RIGHT: if (same) lp.rightToRight = endId; else lp.rightToLeft = endId; break;
            case TOP: if (same) lp.topToTop = endId; else lp.topToBottom = endId; break;
            case BOTTOM: if (same) lp.bottomToBottom = endId; else lp.bottomToTop = endId; break;
            case START: if (same) lp.startToStart = endId; else lp.startToEnd = endId; break;
            case END: if (same) lp.endToEnd = endId; else lp.endToStart = endId; break;
            default: break;
        }
    }

    public void applyTo(ConstraintLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            ConstraintLayout.LayoutParams stored = mConstraints.get(child.getId());
            if (stored == null || !(child.getLayoutParams() instanceof ConstraintLayout.LayoutParams)) continue;
            ((ConstraintLayout.LayoutParams) child.getLayoutParams()).copyFrom(stored);
            child.setLayoutParams(child.getLayoutParams());
        }
        layout.requestLayout();
    }
}
