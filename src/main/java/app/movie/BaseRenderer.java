package app.movie;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A movie renderer, with the output size shared by all renderers. The encoder here is a plain
 * stand-in for the MP4 encoder (MediaCodec + MediaMuxer): it writes the file it is given, a header
 * and one record per frame. adapter hears the progress and the finished file.
 */
public abstract class BaseRenderer {
    public static int outputWidth;
    public static int outputHeight;
    public events.EventListener adapter;
    public FileOutputStream output;
    public int frameCount;

    /** Opens the output file; frames follow. */
    public void renderTo(File outputFile) throws IOException {
        prepareEncoder(outputFile);
    }

    public void prepareEncoder(File outputFile) throws IOException {
        output = new FileOutputStream(outputFile);
        output.write(("MP4 " + outputWidth + "x" + outputHeight + "\n").getBytes());
        frameCount = 0;
    }

    public void encodeFrame(Bitmap frame) {
        frameCount++;
        try {
            output.write(("frame " + frameCount + " " + frame.getWidth() + "x" + frame.getHeight() + "\n").getBytes());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void drainEncoder(boolean endOfStream) {
    }

    public void releaseEncoder() {
        try {
            output.close();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public abstract void generateMovie(Context context, File outputFile) throws IOException;

    public abstract void setContainerWidth(int width);

    public abstract void showRenderError();
}
