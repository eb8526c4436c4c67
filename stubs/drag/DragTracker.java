// Stand-in for drag.DragTracker = renamed androidx ViewDragHelper's drag-state holder (0 idle, 1 dragging, 2 settling).
package drag;

public class DragTracker {
    public int state;

    public DragTracker() {
    }

    public void setState(int state) {
        this.state = state;
    }
}
