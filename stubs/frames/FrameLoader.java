// Stand-in for Glide 3's VideoBitmapDecoder (renamed): the frame time to take.
package frames;

public class FrameLoader {
    public final int frame;

    public FrameLoader(int frame) {
        this.frame = frame;
    }
}
