/*
 * Target with a fixed width and height that reports its size as soon as it is asked, instead of
 * waiting for layout. It keeps no callbacks, so removeCallback has nothing to remove.
 */
package target;

import request.SingleRequest;
import util.Util;

public abstract class SizedTarget extends AbstractTarget {
    public final int width;
    public final int height;

    /**
     * Both dimensions start at Integer.MIN_VALUE, and getSize reports them only if
     * Util.isValidDimensions accepts them.
     */
    public SizedTarget() {
        this.width = Integer.MIN_VALUE;
        this.height = Integer.MIN_VALUE;
    }

    @Override
    public final void removeCallback(SizeReadyCallback callback) {
        // Do nothing, this class does not retain SizeReadyCallbacks.
    }

    @Override
    public final void getSize(SizeReadyCallback callback) {
        int width = this.width;
        int height = this.height;

        if (!Util.isValidDimensions(width, height)) {
            throw new IllegalArgumentException(
                    "Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given"
                            + " width: " + width + " and height: " + height
                            + ", either provide dimensions in the constructor or call override()");
        }

        // Report the fixed size to the waiting request.
        SingleRequest request = (SingleRequest) callback;
        // The callback must be a SingleRequest, because any other SizeReadyCallback fails the cast
        // above with a ClassCastException.
        request.onSizeReady(width, height);
    }
}
