// Stand-in for Glide 3's FileDescriptorBitmapDecoder (renamed): a video frame loader, bitmap pool and decode format.
package launchEditor;

import frames.FrameLoader;

public class ExecutorHolder {
    public final FrameLoader frameLoader;

    public ExecutorHolder(FrameLoader frameLoader, Object bitmapPool, Object decodeFormat, int kind, int unused) {
        this.frameLoader = frameLoader;
    }
}
