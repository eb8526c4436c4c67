// Stand-in for uCrop's rotate wheel listener (renamed).
package crop;

public interface RotationWheelListener {
    default void resetCrop() {
    }

    default void rotateCrop(float rotation) {
    }

    default void fitCropToBounds() {
    }
}
