// Stand-in for Glide's SingleRequest (renamed): a request that waits for its target's size.
package request;

import target.SizeReadyCallback;

public class SingleRequest implements Request, SizeReadyCallback {
    public int width;
    public int height;

    @Override
    public void onSizeReady(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
