// Stand-in for uCrop's wheel scroll listener (renamed): the end of a wheel drag.
package crop;

public interface CropActions {
    default void wrapImageToCropBounds() {
    }
}
