/*
 * Widens the touch target of a search view's text field, so that a gesture starting inside
 * delegateBounds reaches the field even when the finger is outside the field itself. The
 * constructor works out three rectangles once. onTouchEvent then decides, for each event, whether
 * to forward it and where to place it in the field's coordinates. insideTouch carries the decision
 * made at the down event to the move, up and cancel events of the same gesture.
 */
package app.ui.legacy;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.SearchView;

public final class SearchViewTouchDelegate extends TouchDelegate {
    public final View autoCompleteView;
    public final Rect delegateBounds;
    /**
     * delegateBounds grown by touchSlop on every side; during a gesture, leaving this area marks
     * the pointer as out of bounds. With slop 8 and bounds (0,0,500,200), it becomes
     * (-8,-8,508,208).
     */
    public final Rect slopBounds;
    public final int touchSlop;
    /**
     * The field's own rectangle in parent coordinates, used to translate events into the field's
     * local space.
     */
    public final Rect actualBounds;
    /**
     * Set when a down event lands inside delegateBounds; later events are forwarded only while it
     * is set, and a cancel clears it.
     */
    public boolean insideTouch;

    public SearchViewTouchDelegate(final Rect bounds, final Rect actualRect, final SearchView.SearchAutoComplete autoCompleteView) {
        super(bounds, (View) autoCompleteView);
        this.touchSlop = ViewConfiguration.get(autoCompleteView.getContext()).getScaledTouchSlop();
        this.delegateBounds = new Rect();
        this.slopBounds = new Rect();
        this.actualBounds = new Rect();
        this.delegateBounds.set(bounds);
        this.slopBounds.set(bounds);
        this.slopBounds.inset(-this.touchSlop, -this.touchSlop);
        this.actualBounds.set(actualRect);
        this.autoCompleteView = (View) autoCompleteView;
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent motionEvent) {
        final int x = (int) motionEvent.getX();
        final int y = (int) motionEvent.getY();
        final int action = motionEvent.getAction();
        boolean handled = false;
        boolean withinBounds;
        boolean shouldDelegate;
        // The action codes are MotionEvent constants: 0 down, 1 up, 2 move, 3 cancel. Any other
        // action is never forwarded.
        switch (action) {
            default: {
                withinBounds = true;
                shouldDelegate = false;
                break;
            }
            case 3: {
                shouldDelegate = this.insideTouch;
                this.insideTouch = false;
                withinBounds = true;
                break;
            }
            case 0: {
                if (this.delegateBounds.contains(x, y)) {
                    this.insideTouch = true;
                    withinBounds = (shouldDelegate = true);
                    break;
                }
                withinBounds = (shouldDelegate = false);
                break;
            }
            case 1:
            // Move and up are forwarded only for a gesture that began inside; beyond the slop area
            // they are still forwarded, but marked out of bounds.
            case 2: {
                shouldDelegate = this.insideTouch;
                if (shouldDelegate && !this.slopBounds.contains(x, y)) {
                    withinBounds = false;
                    break;
                }
                withinBounds = true;
                break;
            }
        }
        if (shouldDelegate) {
            final Rect actualBounds = this.actualBounds;
            final View autoCompleteView = this.autoCompleteView;
            float touchX;
            float touchY;
            // Inside the widened area but outside the field, the event is placed at the field's
            // centre, so a 300x100 field gets (150,50). Otherwise, including a finger that has
            // left the slop area, the point is shifted by actualBounds' corner: with left 100 and
            // top 50, (200,80) becomes (100,30).
            if (withinBounds && !actualBounds.contains(x, y)) {
                touchX = autoCompleteView.getWidth() / 2;
                touchY = autoCompleteView.getHeight() / 2;
            }
            else {
                touchX = (float) (x - actualBounds.left);
                touchY = (float) (y - actualBounds.top);
            }
            // setLocation changes the caller's event in place before it is dispatched.
            motionEvent.setLocation(touchX, touchY);
            handled = autoCompleteView.dispatchTouchEvent(motionEvent);
        }
        return handled;
    }

}
