// Stand-in for Glide's SizeReadyCallback (renamed): told the target's size.
package target;

public interface SizeReadyCallback {
    void onSizeReady(int width, int height);
}
