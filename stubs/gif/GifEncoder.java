// Stand-in for an animated-GIF encoder: writes a valid one-pixel GIF whose colour is the first frame's centre pixel (the caller writes the "GIF89a" signature).
package gif;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.OutputStream;

public class GifEncoder {
    public OutputStream out;
    public int repeat;
    public int delay;
    public boolean started;
    public boolean[] usedEntry;
    public int paletteSize;
    public boolean firstFrame;
    private int color;

    public void addFrame(Bitmap frame) {
        if (firstFrame && frame != null) {
            color = frame.getPixel(frame.getWidth() / 2, frame.getHeight() / 2);
            firstFrame = false;
        }
    }

    /** Logical screen, a two-colour table, one 1x1 image and the trailer. */
    public void finish() throws IOException {
        if (!started) {
            return;
        }
        out.write(new byte[] {1, 0, 1, 0, (byte) 0x80, 0, 0});
        out.write(new byte[] {(byte) (color >> 16), (byte) (color >> 8), (byte) color, 0, 0, 0});
        out.write(new byte[] {0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0});
        out.write(new byte[] {2, 2, 0x44, 1, 0});
        out.write(0x3B);
        out.flush();
        started = false;
    }
}
