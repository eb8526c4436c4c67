// Stand-in for uCrop's TransformImageListener (renamed).
package cropview;

public interface TransformListener {
    default void onRotate(float currentAngle) {
    }

    default void onScale(float currentScale) {
    }
}
