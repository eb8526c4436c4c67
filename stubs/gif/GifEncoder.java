// Stand-in for an animated-GIF encoder: hands each frame to com.squareup.gifencoder, whose output after the "GIF89a" signature (the caller writes that) goes to out.
package gif;

import android.graphics.Bitmap;

import com.squareup.gifencoder.ImageOptions;
import com.squareup.gifencoder.NearestColorDitherer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

public class GifEncoder {
    public OutputStream out;
    public int repeat;
    public int delay;
    public boolean started;
    public boolean[] usedEntry;
    public int paletteSize;
    public boolean firstFrame;
    private com.squareup.gifencoder.GifEncoder encoder;
    private final ByteArrayOutputStream encoded = new ByteArrayOutputStream();

    /** The first frame sets the GIF's size and its repeat count (0 loops for ever); delay is in 1/100 s. */
    public void addFrame(Bitmap frame) throws IOException {
        int width = frame.getWidth(), height = frame.getHeight();
        if (firstFrame) {
            encoder = new com.squareup.gifencoder.GifEncoder(encoded, width, height, repeat);
            firstFrame = false;
        }
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        // Each colour maps to its nearest palette entry, undithered.
        encoder.addImage(pixels, width, new ImageOptions().setDitherer(NearestColorDitherer.INSTANCE)
                .setDelay(delay * 10L, TimeUnit.MILLISECONDS));
    }

    public void finish() throws IOException {
        if (!started || encoder == null) {
            return;
        }
        encoder.finishEncoding();
        out.write(encoded.toByteArray(), 6, encoded.size() - 6);
        out.flush();
        started = false;
    }
}
