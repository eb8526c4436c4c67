// Stand-in for uCrop's scale wheel listener (renamed): a wheel scroll.
package v4;

public interface ZoomListener {
    default void onZoom(float scale) {
    }
}
