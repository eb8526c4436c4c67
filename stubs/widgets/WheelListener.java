// Stand-in for uCrop's HorizontalProgressWheelView listener (renamed): the start of a wheel drag.
package widgets;

public interface WheelListener {
    default void resetCrop() {
    }
}
